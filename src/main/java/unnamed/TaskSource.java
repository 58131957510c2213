/*
 * The completing side of a task: it is completed once, with a result or with an exception.
 * setResult and setException on a completed source throw IllegalStateException; complete sets a
 * result only if none is set yet and tells whether it did.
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
}
