/*
 * Reports an error that is about to end an operation.
 */
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable cause) {
        Log.e("ErrorReporter", message, cause);
    }
}
