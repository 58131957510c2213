/*
 * Stand-in for the coroutine runtime's main dispatcher (outside code): posts each block to the
 * main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DispatcherHolder {
    public static final DispatcherRef main = new DispatcherRef(block -> new Handler(Looper.getMainLooper()).post(block));

    private DispatcherHolder() {
    }
}
