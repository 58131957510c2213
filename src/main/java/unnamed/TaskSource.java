/*
 * Completion source of a task: settled once, with a result or an exception. (Area 2 owns this
 * class; here only the members the listener calls use, and the settled state they leave.)
 */
package unnamed;

public class TaskSource {
    public boolean complete;
    public Object result;
    public Exception exception;

    // Settles with a result; a source that is already settled is an error.
    public void setResult(Object value) {
        if (!complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    // Settles with an exception; a source that is already settled is an error.
    public void setException(Exception e) {
        if (!fail(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    // Settles with a result unless already settled; answers whether it did.
    public synchronized boolean complete(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    // Settles with an exception unless already settled; answers whether it did.
    public synchronized boolean fail(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = e;
        return true;
    }
}
