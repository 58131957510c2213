/*
 * Tells an AudioListener on its handler's thread that an audio track has been released (kind 6,
 * the only kind posted).
 */
package unnamed;

public final class AudioCallbackRunnable implements Runnable {
    public final AudioListener listener;

    public AudioCallbackRunnable(int kind, AudioListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAudioTrackReleased();
    }
}
