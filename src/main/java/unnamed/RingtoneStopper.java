/*
 * Ends a ringtone preview when its time is up (kind 1): the ringtone stops, and is forgotten as the
 * current preview unless a newer one has taken its place.
 */
package unnamed;

import android.media.Ringtone;

public final class RingtoneStopper implements Runnable {

    public final int kind;

    public final Ringtone ringtone;

    public RingtoneStopper(int kind, Ringtone ringtone) {
        this.kind = kind;
        this.ringtone = ringtone;
    }

    @Override
    public void run() {
        synchronized (SoundManager.instance) {
            ringtone.stop();
            if (SoundManager.currentRingtone == ringtone) {
                SoundManager.currentRingtone = null;
            }
        }
    }
}
