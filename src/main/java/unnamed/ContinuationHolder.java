/*
 * A continuation waiting on a task, and the task that gets its outcome.
 */
package unnamed;

public final class ContinuationHolder {
    // Runs once the antecedent task is done, and makes the result task's value from it.
    public interface Continuation {
        Object then(Task task) throws Exception;
    }

    public final Continuation continuation;
    public final TaskImpl resultTask;

    public ContinuationHolder(Continuation continuation, TaskImpl resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }
}
