/*
 * The completing side of a task: it is completed once, with a result or with an exception.
 * setResult and setException on a completed source throw IllegalStateException; complete and fail
 * set a result or an exception only if the source is not completed yet and tell whether they did.
 */
package unnamed;

public class TaskSource {
    public boolean completed;
    public Object result;
    public Throwable exception;

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        result = value;
        completed = true;
        notifyAll();
        return true;
    }

    public void setResult(Object value) {
        if (!complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public synchronized void setException(Throwable error) {
        if (completed) {
            throw new IllegalStateException("Task is already complete");
        }
        exception = error;
        completed = true;
        notifyAll();
    }

    public synchronized boolean fail(Throwable error) {
        if (completed) {
            return false;
        }
        exception = error;
        completed = true;
        notifyAll();
        return true;
    }
}
