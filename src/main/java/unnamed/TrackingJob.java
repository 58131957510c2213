/*
 * The tracking of one work item's constraints by a tracker, run for a listener on a dispatcher.
 */
package unnamed;

public final class TrackingJob {
    public final Object tracker;
    public final WorkItem item;
    public final ClientSettings dispatcher;
    public final Object listener;

    public TrackingJob(Object tracker, WorkItem item, ClientSettings dispatcher, Object listener) {
        this.tracker = tracker;
        this.item = item;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
