/*
 * The shared state of the audio sink's asynchronous track releases: one executor for all of them
 * and the count of releases still pending, both guarded by releaseLock. The release that brings the
 * count to zero shuts the executor down (DispatchRunnable kind 1).
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AudioSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioSink() {
    }
}
