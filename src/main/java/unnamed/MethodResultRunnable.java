/*
 * Answers a method result with success and no value, posted to the thread that answers results
 * (kind 6, the only kind posted).
 */
package unnamed;

public final class MethodResultRunnable implements Runnable {
    public final MethodResult result;

    public MethodResultRunnable(MethodResult result, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.success(null);
    }
}
