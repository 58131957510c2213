/*
 * A media player as the analytics see it: its current timeline, the list of its periods.
 */
package unnamed;

import java.util.List;

public abstract class BasePlayer {
    public abstract List<TimelinePeriod> getCurrentTimeline();
}
