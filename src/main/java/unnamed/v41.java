/*
 * An executor handed out by a provider.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class v41 {
    public final Executor executor;

    public v41(Executor executor) {
        this.executor = executor;
    }
}
