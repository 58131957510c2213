/*
 * Stand-in for the credential provider's cancellation check (outside code): a request counts as
 * cancelled once its signal has fired; a request without a signal never is.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationChecks {
    private CancellationChecks() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
