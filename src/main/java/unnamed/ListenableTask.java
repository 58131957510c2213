/*
 * The task side of a TaskSource: listeners wait for the source to complete, then success listeners
 * get the result and failure listeners the exception, each run on its executor. A listener added
 * after completion is run at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ListenableTask {

    private final TaskSource source;

    // Guarded by the source's monitor.
    private final List<Runnable> waiting = new ArrayList<>();

    ListenableTask(TaskSource source) {
        this.source = source;
    }

    public ListenableTask addSuccessListener(Executor executor, SuccessListenerAdapter listener) {
        whenComplete(() -> {
            if (source.exception == null) {
                executor.execute(() -> listener.onSuccess(source.result));
            }
        });
        return this;
    }

    public ListenableTask addFailureListener(Executor executor, TokenFailureListener listener) {
        whenComplete(() -> {
            if (source.exception != null) {
                executor.execute(() -> listener.onFailure(source.exception));
            }
        });
        return this;
    }

    private void whenComplete(Runnable listener) {
        synchronized (source) {
            if (!source.completed) {
                waiting.add(listener);
                return;
            }
        }
        listener.run();
    }

    // Called by the source, under its monitor, once it has completed.
    void completed() {
        for (Runnable listener : waiting) {
            listener.run();
        }
        waiting.clear();
    }
}
