/*
 * Told when a work item has run, with its key and whether it is to be rescheduled.
 */
package unnamed;

public interface ExecutionListener {
    void onExecuted(EntryKey key, boolean reschedule);
}
