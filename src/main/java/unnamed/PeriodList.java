/*
 * The media periods of the player's queue, in play order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class PeriodList extends ArrayList<MediaPeriodKey> {
    public PeriodList(Collection<MediaPeriodKey> periods) {
        super(periods);
    }
}
