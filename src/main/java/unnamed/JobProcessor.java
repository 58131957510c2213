/*
 * Runs work items: the workers running now by work id, and the listeners told when one has run,
 * both guarded by lock (DispatchRunnable kind 28 ends a run).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class JobProcessor {
    public static final String TAG = LogFactory.tagWithPrefix("Processor");

    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public final Map<String, EntryWrapper> workers = new HashMap<>();

    public EntryWrapper getWorker(String id) {
        return workers.get(id);
    }

    public void removeWorker(String id) {
        workers.remove(id);
    }
}
