/*
 * A plugin's method-call handler: handle answers one call through its result; the main handler is
 * where failures of a handled call are reported, and activity is the activity the plugin works in.
 * The plugin that registers on a channel gives the concrete handling.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class PluginHandler {
    public final Activity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected PluginHandler(Activity activity) {
        this.activity = activity;
    }

    public abstract void handle(MethodCall call, MethodResult result) throws Exception;

    // Answers the call with its value.
    public void reply(MethodResult result, Object value) {
        result.success(value);
    }
}
