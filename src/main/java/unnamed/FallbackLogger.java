/*
 * The push trail: log lines kept in the preferences file sidetext_push_trail under the key
 * "lines", newline-joined and oldest first, so the Dart side can read them back (peekPushTrail)
 * and drop what it has read (dropPushTrail). Writers and readers synchronize on INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FallbackLogger {
    public static final FallbackLogger INSTANCE = new FallbackLogger();

    private FallbackLogger() {
    }

    // Appends message as one line to the trail and to the system log.
    public synchronized void log(Context context, String message) {
        Log.i("SidetextPush", message);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("sidetext_push_trail", 0);
        String lines = prefs.getString("lines", "");
        prefs.edit().putString("lines", lines.isEmpty() ? message : lines + "\n" + message).apply();
    }

    // The trail's lines, oldest first; empty when nothing is kept.
    public static List readTrail(SharedPreferences prefs) {
        String lines = prefs.getString("lines", "");
        return lines.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(lines.split("\n", -1)));
    }
}
