/*
 * A running worker: the work item it runs.
 */
package unnamed;

public final class EntryWrapper {
    public final WorkItem source;

    public EntryWrapper(WorkItem source) {
        this.source = source;
    }
}
