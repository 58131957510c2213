/*
 * Work handed to an executor: wraps the executor that runs it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class qn4 {
    public final Executor executor;

    private qn4(Executor executor) {
        this.executor = executor;
    }

    public static qn4 a(Executor executor) {
        return new qn4(executor);
    }
}
