/*
 * Executor helpers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorUtil {
    private ExecutorUtil() {
    }

    // Runs tasks on the context's main thread.
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
