/*
 * Holds the future of a running worker; it ends with whether the work is to be rescheduled.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureHolder {
    public final Future<Boolean> future;

    public FutureHolder(Future<Boolean> future) {
        this.future = future;
    }
}
