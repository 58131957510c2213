/*
 * Hands a task queue's worker back to its dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AtomicStateHelper {
    private AtomicStateHelper() {
    }

    // A dispatcher takes work unless it is an executor service that was shut down.
    public static boolean isDispatchNeeded(Executor dispatcher, TaskQueue queue) {
        return !(dispatcher instanceof ExecutorService) || !((ExecutorService) dispatcher).isShutdown();
    }

    public static void dispatch(Executor dispatcher, TaskQueue queue, Runnable worker) {
        dispatcher.execute(worker);
    }
}
