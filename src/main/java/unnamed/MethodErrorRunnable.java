/*
 * Answers a method result with the error a job failed with: the throwable's class name as the
 * code and its message, no details (kind 0, the only kind posted).
 */
package unnamed;

public final class MethodErrorRunnable implements Runnable {
    public final MethodResult result;
    public final Throwable error;

    public MethodErrorRunnable(MethodResult result, Throwable error, int kind) {
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        result.error(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
