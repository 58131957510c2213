/*
 * Stand-in for a coroutine dispatcher (outside code, the coroutine runtime is not part of the
 * program): runs the blocks launched on it on its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherRef {
    public final Executor executor;

    public DispatcherRef(Executor executor) {
        this.executor = executor;
    }
}
