/*
 * A stage of a processing chain: it has a config and a scheduler, can be cancelled, and publishes
 * its items to the one owner set on it. attach hands it a new scheduler.
 */
package unnamed;

public interface Stage {
    StageConfig getConfig();

    StageScheduler getScheduler();

    boolean isCancelled();

    // The owner receives every item that this stage publishes from now on.
    void setOwner(StageOwner owner);

    void attach(StageScheduler scheduler);
}
