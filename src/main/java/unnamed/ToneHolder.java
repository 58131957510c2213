/*
 * Holds the tone generator that plays the ring-back tone of an outgoing call; stop ends and frees
 * it. The generator is set and cleared under the INSTANCE monitor.
 */
package unnamed;

import android.media.ToneGenerator;

public final class ToneHolder {

    public static final ToneHolder INSTANCE = new ToneHolder();

    public static ToneGenerator toneGenerator;

    private ToneHolder() {
    }

    public void stop() {
        synchronized (this) {
            ToneGenerator generator = toneGenerator;
            toneGenerator = null;
            if (generator != null) {
                generator.stopTone();
                generator.release();
            }
        }
    }
}
