/*
 * The player: its current timeline and the index of the period it plays in it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PlayerImpl extends BasePlayer {
    public List<TimelinePeriod> timeline = Collections.emptyList();
    public int currentPeriodIndex;

    @Override
    public List<TimelinePeriod> getCurrentTimeline() {
        return timeline;
    }
}
