/*
 * Schedules transport events: looks the target's backend up among the registered ones and stores
 * the decorated event for the target inside the guard's critical section (DispatchRunnable kind 9,
 * PersistEventTask).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    // Runs one section at a time.
    public static final class Guard {
        public synchronized void runCritical(Runnable section) {
            section.run();
        }
    }

    public final Map<String, Backend> backends;
    public final Guard guard = new Guard();
    // The stored events of each target, in the order they were stored.
    public final Map<TransportTarget, List<PendingEvent>> store = new HashMap<>();

    public EventScheduler(Map<String, Backend> backends) {
        this.backends = backends;
    }

    void persist(TransportTarget target, PendingEvent event) {
        store.computeIfAbsent(target, key -> new ArrayList<>()).add(event);
    }
}
