/*
 * Hears queue updates of a player for its analytics collector.
 */
package unnamed;

public final class QueueListener {
    public final AnalyticsCollector collector;

    public QueueListener(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
