/*
 * A task's outcome: here always complete, with its result.
 */
package unnamed;

public final class CompletedTask {
    public final Object result;

    public CompletedTask(Object result) {
        this.result = result;
    }
}
