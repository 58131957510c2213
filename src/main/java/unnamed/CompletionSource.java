/*
 * The producer's side of a task: completes the task it holds with a result or an exception.
 */
package unnamed;

public final class CompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
