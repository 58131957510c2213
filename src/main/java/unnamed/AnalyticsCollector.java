/*
 * Collects playback analytics of a player; its queue tracker follows the player's media periods.
 */
package unnamed;

public final class AnalyticsCollector {
    public final PlayerImpl player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();

    public AnalyticsCollector(PlayerImpl player) {
        this.player = player;
    }
}
