/*
 * Stand-in for androidx.work's ListenableWorker (work-runtime is served only as an AAR whose
 * dependencies do not resolve under Maven): a unit of background work made by the WorkManager
 * stand-in with its application context and the request's input data.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    /**
     * How a run ended. The stand-in scheduler neither retries nor chains work, so only success
     * is asked for.
     */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static final class Success extends Result {
        }
    }
}
