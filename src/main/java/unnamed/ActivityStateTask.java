/*
 * Switches whether an activity shows over the lock screen and turns the screen on: on while a
 * call is answered, off when it is cleaned up. Runs on the activity's UI thread. kind is kept as
 * the callers pass it.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStateTask implements Runnable {

    public final Activity activity;

    public final boolean show;

    public final int kind;

    public ActivityStateTask(Activity activity, boolean show, int kind) {
        this.activity = activity;
        this.show = show;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.setShowWhenLocked(show);
        activity.setTurnScreenOn(show);
    }
}
