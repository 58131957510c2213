/*
 * A log trail kept in a preferences file under the key "lines", newline-joined and oldest first,
 * so the Dart side can read it back and drop what it has read. Writers and readers synchronize on
 * the trail's one instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PreferenceTrail {
    private final String fileName;
    private final String tag;

    protected PreferenceTrail(String fileName, String tag) {
        this.fileName = fileName;
        this.tag = tag;
    }

    // Appends message as one line to the trail and to the system log.
    public synchronized void log(Context context, String message) {
        Log.i(tag, message);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String lines = prefs.getString("lines", "");
        prefs.edit().putString("lines", lines.isEmpty() ? message : lines + "\n" + message).apply();
    }

    // The trail's lines, oldest first; empty when nothing is kept.
    public static List readTrail(SharedPreferences prefs) {
        String lines = prefs.getString("lines", "");
        return lines.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(lines.split("\n", -1)));
    }
}
