/*
 * Continues a task with its result, giving the next task.
 */
package unnamed;

public interface SuccessContinuation {
    CompletedTask then(Object result);
}
