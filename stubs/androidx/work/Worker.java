/*
 * Stand-in for androidx.work's Worker: work whose doWork runs synchronously on the scheduler's
 * background thread.
 */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
