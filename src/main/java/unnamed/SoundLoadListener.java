/*
 * Told by the SoundPool when a sample has loaded: a loaded sample is recorded, and a play that
 * waited for it (and was not stopped meanwhile) starts now, its stream kept for stop.
 */
package unnamed;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        synchronized (SoundManager.instance) {
            // A failed load (non-zero status) is not recorded, so a later play waits again.
            if (status != 0) {
                SoundManager.pendingPlays.remove(sampleId);
                return;
            }
            SoundManager.loadedIds.add(sampleId);
            if (SoundManager.pendingPlays.remove(sampleId)) {
                SoundManager.streamIds.put(sampleId, soundPool.play(sampleId, 1.0F, 1.0F, 1, 0, 1.0F));
            }
        }
    }
}
