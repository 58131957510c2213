/*
 * Called with the exception of a task that failed.
 */
package unnamed;

public interface TaskFailureListener {
    void onFailure(Exception e);
}
