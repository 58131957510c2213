/*
 * Lets an activity appear over the lock screen and wake the screen (API 27 and above).
 */
package unnamed;

import android.app.Activity;

public final class ActivityDisplayHelper {

    private ActivityDisplayHelper() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
