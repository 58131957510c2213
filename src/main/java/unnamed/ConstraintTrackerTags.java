/*
 * Holds the prefixed log tag built for constraint tracking messages.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
    public static final String TAG = LogFactory.tagWithPrefix("ConstraintTracker");
}
