/*
 * Switches whether an activity shows over the lock screen and turns the screen on: on while a
 * call is answered, off when it is cleaned up. Runs on the activity's UI thread. The kind that
 * the callers pass selects nothing here.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStateTask implements Runnable {

    public final Activity activity;

    public final boolean show;

    public ActivityStateTask(Activity activity, boolean show, int kind) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        activity.setShowWhenLocked(show);
        activity.setTurnScreenOn(show);
    }
}
