/*
 * Makes tasks.
 */
package unnamed;

public final class CompletedTasks {
    private CompletedTasks() {
    }

    // A task already complete with result.
    public static CompletedTask forResult(Object result) {
        return new CompletedTask(result);
    }
}
