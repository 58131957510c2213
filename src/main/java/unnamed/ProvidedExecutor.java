/*
 * An executor handed out by a provider.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProvidedExecutor {
    public final Executor executor;

    public ProvidedExecutor(Executor executor) {
        this.executor = executor;
    }
}
