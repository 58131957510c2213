/*
 * Applies the two privacy flags to a running MainActivity at once (kind 13, run on its UI thread),
 * as onCreate does: "cover" hides the recents preview (API 33 and above) and "block_screenshots"
 * sets FLAG_SECURE on the window.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.WindowManager;

import eu.zalnorel.messenger.MainActivity;

public final class RunnableApp implements Runnable {

    public final int kind;

    public final MainActivity activity;

    public RunnableApp(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.getSharedPreferences("sidetext_privacy", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.setRecentsScreenshotEnabled(!prefs.getBoolean("cover", false));
        }
        if (prefs.getBoolean("block_screenshots", false)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
