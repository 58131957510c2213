/*
 * A change of the player's media period queue: the periods it now holds.
 */
package unnamed;

public final class QueueUpdate {
    private final PeriodList periods;

    public QueueUpdate(PeriodList periods) {
        this.periods = periods;
    }

    public PeriodList getPeriods() {
        return periods;
    }
}
