/*
 * Work handed to an executor: wraps the executor that runs it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWork {
    public final Executor executor;

    private ExecutorWork(Executor executor) {
        this.executor = executor;
    }

    public static ExecutorWork of(Executor executor) {
        return new ExecutorWork(executor);
    }
}
