/*
 * Sets and reads the content sensitivity of an activity's window (0 auto, 1 sensitive, 2 not
 * sensitive), which decides whether the screen is hidden while it is shared or recorded.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ContentSensitivityHandler {
    public final Activity activity;

    public ContentSensitivityHandler(Activity activity) {
        this.activity = activity;
    }

    public void setContentSensitivity(int sensitivity) {
        view().setContentSensitivity(sensitivity);
    }

    public int getContentSensitivity() {
        return view().getContentSensitivity();
    }

    // The window's decor view; an activity without a window can't take the setting.
    private View view() {
        if (activity.getWindow() == null) {
            throw new IllegalStateException("The activity has no window.");
        }
        return activity.getWindow().getDecorView();
    }
}
