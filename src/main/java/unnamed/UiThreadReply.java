/*
 * Answers a method result with a value, run on the UI thread (kind 6: success with the value).
 */
package unnamed;

public final class UiThreadReply implements Runnable {
    public final int kind;
    public final MethodResult result;
    public final Object value;

    public UiThreadReply(int kind, MethodResult result, Object value) {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    @Override
    public void run() {
        result.success(value);
    }
}
