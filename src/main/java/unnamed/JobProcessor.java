/*
 * Runs work items: the workers running now by work id, guarded by lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class JobProcessor {
    public final Object lock = new Object();
    public final Map<String, EntryWrapper> workers = new HashMap<>();

    public EntryWrapper getWorker(String id) {
        return workers.get(id);
    }
}
