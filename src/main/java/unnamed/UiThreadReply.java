/*
 * Answers a method result with a value, run on the UI thread; the callers' kinds (6, 21)
 * all answer success with the value.
 */
package unnamed;

public final class UiThreadReply implements Runnable {
    public final MethodResult result;
    public final Object value;

    public UiThreadReply(int kind, MethodResult result, Object value) {
        this.result = result;
        this.value = value;
    }

    @Override
    public void run() {
        result.success(value);
    }
}
