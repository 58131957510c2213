/*
 * A running worker and the work item it runs.
 */
package unnamed;

public final class EntryWrapper {
    public final WorkItem item;

    public EntryWrapper(WorkItem item) {
        this.item = item;
    }
}
