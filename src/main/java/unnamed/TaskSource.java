/*
 * The completing side of a task: it is completed once, with a result or with an exception.
 * setResult and setException on a completed source throw IllegalStateException; complete and fail
 * set a result or an exception only if the source is not completed yet and tell whether they did.
 * Its task's listeners run once it completes.
 */
package unnamed;

public class TaskSource {
    public boolean completed;
    public Object result;
    public Throwable exception;
    // The task whose listeners wait for this source.
    public final ListenableTask task = new ListenableTask(this);

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        result = value;
        completed = true;
        task.completed();
        return true;
    }

    public void setResult(Object value) {
        if (!complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Throwable error) {
        if (!fail(error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public synchronized boolean fail(Throwable error) {
        if (completed) {
            return false;
        }
        exception = error;
        completed = true;
        task.completed();
        return true;
    }
}
