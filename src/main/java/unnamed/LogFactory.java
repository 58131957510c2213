/*
 * The work scheduler's logger: debug lines go to the Android log. Tags carry the "WM-" prefix and
 * are cut to the 23 characters a log tag may have.
 */
package unnamed;

import android.util.Log;

public final class LogFactory {
    private static final LogFactory INSTANCE = new LogFactory();
    private static final String PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;

    private LogFactory() {
    }

    public static LogFactory get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
