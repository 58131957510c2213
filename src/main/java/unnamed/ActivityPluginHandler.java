/*
 * A plugin handler whose calls start activities of the activity it is attached to (kinds 26 and
 * 27 of DispatchRunnable start the intent, then reply).
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityPluginHandler extends PluginHandler {
    protected ActivityPluginHandler(Activity activity) {
        super(activity);
    }
}
