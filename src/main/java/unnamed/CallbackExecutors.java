/*
 * The executors task callbacks run on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    // Posts to the main thread's looper.
    public static final Executor MAIN = task -> new Handler(Looper.getMainLooper()).post(task);

    private CallbackExecutors() {
    }
}
