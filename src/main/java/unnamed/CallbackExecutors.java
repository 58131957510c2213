/*
 * The executors task callbacks run on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    // Posts to the main thread's looper.
    public static final Executor MAIN = MainExecutors.main;

    private CallbackExecutors() {
    }
}
