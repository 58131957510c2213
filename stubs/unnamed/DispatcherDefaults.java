/*
 * Stand-in for the coroutine runtime's default dispatcher (outside code): a shared pool of
 * background threads.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;

public final class DispatcherDefaults {
    public static final DispatcherRef defaultDispatcher = new DispatcherRef(ForkJoinPool.commonPool());

    private DispatcherDefaults() {
    }
}
