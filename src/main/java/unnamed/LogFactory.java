/*
 * Log tags of the work scheduler. Minimal version for ConstraintTrackerTags; the call flow owns the
 * full one.
 */
package unnamed;

public final class LogFactory {
    private static final String TAG_PREFIX = "WM-";
    // Android log tags are at most 23 characters long.
    private static final int MAX_TAG_LENGTH = 23;

    private LogFactory() {
    }

    // The prefixed tag, with tag cut so that the whole stays within MAX_TAG_LENGTH.
    public static String tagWithPrefix(String tag) {
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        return TAG_PREFIX + (tag.length() > room ? tag.substring(0, room) : tag);
    }
}
