/*
 * Closes a resource after a failure, keeping the failure as the error that counts.
 */
package unnamed;

import java.io.Closeable;

public final class uc4 {
    private uc4() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
