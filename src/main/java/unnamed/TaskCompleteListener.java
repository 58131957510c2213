/*
 * Called once a task has completed, whatever its outcome.
 */
package unnamed;

public interface TaskCompleteListener {
    void onComplete(Task task);
}
