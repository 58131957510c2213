/*
 * A client of a Play services API. execute runs a call's action on the settings' executor and
 * answers with the task that the action completes. The billing paths use the log and completion
 * helpers: each completion hands the billing result to the listener.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class ApiClient {
    public final Context context;
    public final ApiDescriptor api;
    public final ApiOptions options;
    public final ClientSettings settings;

    public ApiClient(Context context, ApiDescriptor api, ApiOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    // method is 0 for reads and 1 for writes; both run the same way here.
    public TaskImpl execute(int method, TaskSpec spec) {
        CompletionSource source = new CompletionSource();
        settings.execute(() -> {
            try {
                spec.action.accept(this, source);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.task;
    }

    public void logFailure(int code, ResultCode result, ExecutionMode mode) {
        Log.w("BillingClient", mode + " failed (" + code + "): " + result.responseCode + " " + result.debugMessage);
    }

    public void completeWithResult(MultiCallbackAdapter listener, ResultCode result, ExecutionMode mode, Object extra) {
        listener.onValue(result);
    }

    public void completeWithFailure(MultiCallbackAdapter listener, ResultCode result, ExecutionMode mode, Object extra) {
        Log.w("BillingClient", mode + " ended with " + result.responseCode + ": " + result.debugMessage);
        listener.onValue(result);
    }
}
