/*
 * The call trail: log lines kept in the preferences file sidetext_call_trail under the key
 * "lines", newline-joined and oldest first, so the Dart side can read them back (peekNativeTrail)
 * and drop what it has read (dropNativeTrail). Writers and readers synchronize on INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppLogger {

    public static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    // Appends message as one line to the trail and to the system log.
    public synchronized void log(Context context, String message) {
        Log.i("SidetextCall", message);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("sidetext_call_trail", 0);
        String lines = prefs.getString("lines", "");
        prefs.edit().putString("lines", lines.isEmpty() ? message : lines + "\n" + message).apply();
    }

    // The trail's lines, oldest first; empty when nothing is kept.
    public static List readTrail(SharedPreferences prefs) {
        String lines = prefs.getString("lines", "");
        return lines.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(lines.split("\n", -1)));
    }
}
