/*
 * Creates Handlers for the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    private Handlers() {
    }

    // A Handler on the calling thread's Looper (the thread must have one), with an optional callback.
    public static Handler create(Handler.Callback callback) {
        return new Handler(Looper.myLooper(), callback);
    }
}
