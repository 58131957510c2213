/*
 * A task that completes once: with a result, an exception, or cancellation. Success listeners run
 * with the result and failure listeners with the exception, each on its executor; a listener added
 * after completion is run at once. Later attempts to complete it change nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl implements Task {
    private final List<Runnable> onComplete = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public TaskImpl addSuccessListener(Executor executor, ValueCallback listener) {
        whenComplete(() -> {
            if (exception == null && !canceled) {
                executor.execute(() -> listener.onValue(result));
            }
        });
        return this;
    }

    // Failure listeners run on the main thread; a canceled task is not a failure.
    public TaskImpl addFailureListener(TaskFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                CallbackExecutors.MAIN.execute(() -> listener.onFailure(exception));
            }
        });
        return this;
    }

    public boolean setResult(Object value) {
        return finish(value, null, false);
    }

    public boolean setException(Exception e) {
        return finish(null, e, false);
    }

    public boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                onComplete.add(listener);
                return;
            }
        }
        listener.run();
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            listeners = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        return true;
    }
}
