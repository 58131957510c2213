/*
 * Stand-in for the sign-in flow's callback task (outside code, a sign-in service): kind 7 tells the
 * callback that the sign-in activity could not be started.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final SignInCallback callback;
    public final int kind;

    public CallbackRunnable(SignInCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            callback.onError(new IllegalStateException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
        }
    }
}
