/*
 * The log of one enrichment run: each note goes to the push trail of the worker's application.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class DebugLog {
    private final Context context;

    // The path number (0 reaction, 1 lottery, 2 message) only tells the runs apart in the code.
    public DebugLog(ListenableWorker worker, int path) {
        this.context = worker.getApplicationContext();
    }

    public void note(String message) {
        FallbackLogger.INSTANCE.log(context, message);
    }
}
