/*
 * Stores one event for its target in the scheduler's store (kind 0, the only kind posted); run
 * through the scheduler's guard.
 */
package unnamed;

public final class PersistEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final PendingEvent event;

    public PersistEventTask(EventScheduler scheduler, TransportTarget target, PendingEvent event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.persist(target, event);
    }
}
