/*
 * Guards code that needs notification channels (API 26 and above).
 */
package unnamed;

import android.os.Build;

public final class PlatformCompat {

    private PlatformCompat() {
    }

    public static void ensureApi() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("notification channels need API 26");
        }
    }
}
