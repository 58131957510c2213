/*
 * Starts the tracking of a work item's constraints.
 */
package unnamed;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static TrackingJob startTracking(Object tracker, WorkItem item, ClientSettings dispatcher, Object listener) {
        return new TrackingJob(tracker, item, dispatcher, listener);
    }
}
