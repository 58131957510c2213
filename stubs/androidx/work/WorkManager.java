/*
 * Stand-in for androidx.work's WorkManager: one scheduler per application that runs each enqueued
 * request on its background thread, in order. It makes the request's worker through the
 * worker's (Context, WorkerParameters) constructor with the request's input data and runs
 * doWork; a worker that cannot be made or that throws is logged.
 */
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    // A daemon thread, so that pending work never keeps a finished run's JVM alive.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        executor.execute(() -> {
            try {
                Class<?> workerClass = Class.forName(request.workSpec.workerClassName);
                Worker worker = (Worker) workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(appContext, new WorkerParameters(request.workSpec.input));
                worker.doWork();
            } catch (Exception e) {
                Log.e("WorkManager", "work " + request.workSpec.workerClassName + " failed", e);
            }
        });
    }
}
