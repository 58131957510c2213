/*
 * A task's success listener that hands the result to a one-argument callback (kind 5: the token
 * to ResultHandler).
 */
package unnamed;

public final class SuccessListenerAdapter {

    public final int kind;

    public final BarcodeCallback callback;

    public SuccessListenerAdapter(int kind, BarcodeCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onSuccess(Object value) {
        callback.invoke(value);
    }
}
