/*
 * The workers running now, by work item id; lock guards them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RegistryEntry {
    public final Object lock = new Object();
    public final Map<String, EntryWrapper> workers = new HashMap<>();

    // Callers hold lock.
    public EntryWrapper find(String id) {
        return workers.get(id);
    }
}
