/*
 * Reports a caught error to the log.
 */
package unnamed;

import android.util.Log;

public final class CaughtErrorLog {
    private CaughtErrorLog() {
    }

    public static void log(Throwable error) {
        Log.e("Sidetext", "caught", error);
    }
}
