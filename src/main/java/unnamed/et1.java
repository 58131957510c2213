/*
 * Reports a caught error to the log.
 */
package unnamed;

import android.util.Log;

public final class et1 {
    private et1() {
    }

    public static void i(Throwable error) {
        Log.e("Sidetext", "caught", error);
    }
}
