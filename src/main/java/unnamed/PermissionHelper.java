/*
 * Asks an activity for runtime permissions; the answer comes to the activity's
 * onRequestPermissionsResult with the same request code.
 */
package unnamed;

import android.app.Activity;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
