/*
 * Turns a remote failure into a service-call Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusUtil {
    // Status code of a call that failed with a RemoteException.
    public static final int REMOTE_EXCEPTION = 19;

    private StatusUtil() {}

    public static Status fromException(Exception e) {
        return new Status(REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
