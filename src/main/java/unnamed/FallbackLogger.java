/*
 * The push trail: each step of a push's handling, logged and appended as one line ("<epoch ms>
 * <message>") to the preferences sidetext_push_trail under "lines", newline-joined, where the Dart
 * side peeks at it and drops what it has read. Writers and readers hold this logger's monitor.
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

    public void log(Context context, String message) {
        Log.i("SidetextPush", message);
        synchronized (this) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("sidetext_push_trail", 0);
            List<String> lines = readTrail(prefs);
            lines.add(System.currentTimeMillis() + " " + message);
            prefs.edit().putString("lines", String.join("\n", lines)).apply();
        }
    }

    // The trail's lines, oldest first; empty when nothing is stored.
    public static List<String> readTrail(SharedPreferences prefs) {
        String stored = prefs.getString("lines", "");
        List<String> lines = new ArrayList<>();
        if (!stored.isEmpty()) {
            lines.addAll(Arrays.asList(stored.split("\n")));
        }
        return lines;
    }
}
