/*
 * A main-thread job of CallManager. Kind 8 hands one call event (a map with its name under
 * "event") to the Dart side by invoking "onCallEvent" on CallManager.channel; kind 7 finishes
 * the ring screen given as the argument.
 */
package unnamed;

import android.app.Activity;

public final class MapRunnable implements Runnable {

    public final int kind;

    public final Object arg;

    public MapRunnable(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((Activity) arg).finish();
            return;
        }
        // The channel is gone once MainActivity is destroyed; the event then has no receiver.
        InvokeChannel channel = CallManager.channel;
        if (channel != null) {
            channel.invoke("onCallEvent", arg, null);
        }
    }
}
