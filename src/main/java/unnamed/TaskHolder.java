/*
 * Holds one indexed task.
 */
package unnamed;

public final class TaskHolder {
    public final IndexedTask task;

    public TaskHolder(IndexedTask task) {
        this.task = task;
    }
}
