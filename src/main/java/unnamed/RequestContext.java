/*
 * Tracks the constraints of work items as they start: the owner whose registry holds the running
 * workers, the tracker and the task executor that tracking runs with, and, under lock, the items
 * tracked and their tracking jobs by key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestContext {
    // What the context serves: the registry of running workers.
    public static final class Owner {
        public final JobProcessor registry;

        public Owner(JobProcessor registry) {
            this.registry = registry;
        }
    }

    public final Owner owner;
    public final Object tracker;
    public final TaskQueue taskExecutor;
    public final Object lock = new Object();
    public final Map<EntryKey, WorkItem> trackedItems = new HashMap<>();
    public final Map<EntryKey, TrackingJob> trackedJobs = new HashMap<>();

    public RequestContext(Owner owner, Object tracker, TaskQueue taskExecutor) {
        this.owner = owner;
        this.tracker = tracker;
        this.taskExecutor = taskExecutor;
    }
}
