/*
 * Where a client's calls and callbacks run: an executor. DEFAULT runs them on the main thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ClientSettings implements Executor {
    public static final ClientSettings DEFAULT = new ClientSettings(CallbackExecutors.MAIN);

    public final Executor executor;

    public ClientSettings(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
