/*
 * Shared billing results.
 */
package unnamed;

public final class Features {
    // -3 is the billing response code SERVICE_TIMEOUT.
    public static final ResultCode timeout = new ResultCode(-3, "Timeout while waiting for service");

    private Features() {
    }
}
