/*
 * Follows the player's queue of media periods: the queue, the playing, reading and current
 * periods, and the timeline each known period belongs to.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PeriodQueueTracker {
    public ImmutableSequence<MediaPeriodKey> queue = ImmutableSequence.copyOf(Collections.<MediaPeriodKey>emptyList());
    public MediaPeriodKey playingPeriod;
    public MediaPeriodKey readingPeriod;
    public MediaPeriodKey currentPeriod;
    public final TimelinePeriod period = new TimelinePeriod();
    public Map<MediaPeriodKey, List<TimelinePeriod>> timelines = Collections.emptyMap();

    /**
     * The queue entry that the player plays now: the one whose uid is that of the player's current
     * period (copied into the scratch period). With an empty queue, the playing period if it
     * matches. Null when the player's timeline is empty or nothing matches.
     */
    public static MediaPeriodKey findCurrentPeriod(PlayerImpl player, ImmutableSequence<MediaPeriodKey> queue,
            MediaPeriodKey playingPeriod, TimelinePeriod period) {
        List<TimelinePeriod> timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        period.uid = timeline.get(player.currentPeriodIndex).uid;
        for (MediaPeriodKey key : queue) {
            if (ObjectUtils.areEqual(key.periodUid, period.uid)) {
                return key;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && ObjectUtils.areEqual(playingPeriod.periodUid, period.uid)) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * Maps each known period (the queue and the current period, or with an empty queue the
     * playing, reading and current periods) to the preferred timeline when that timeline holds it,
     * else to the timeline it had before; periods in neither are dropped.
     */
    public void updateTimelines(List<TimelinePeriod> preferred) {
        Map<MediaPeriodKey, List<TimelinePeriod>> built = new HashMap<>();
        if (queue.isEmpty()) {
            add(built, playingPeriod, preferred);
            if (!ObjectUtils.areEqual(readingPeriod, playingPeriod)) {
                add(built, readingPeriod, preferred);
            }
            if (!ObjectUtils.areEqual(currentPeriod, playingPeriod) && !ObjectUtils.areEqual(currentPeriod, readingPeriod)) {
                add(built, currentPeriod, preferred);
            }
        } else {
            for (MediaPeriodKey key : queue) {
                add(built, key, preferred);
            }
            if (!queue.contains(currentPeriod)) {
                add(built, currentPeriod, preferred);
            }
        }
        timelines = built;
    }

    private void add(Map<MediaPeriodKey, List<TimelinePeriod>> built, MediaPeriodKey key, List<TimelinePeriod> preferred) {
        if (key == null) {
            return;
        }
        for (TimelinePeriod candidate : preferred) {
            if (ObjectUtils.areEqual(candidate.uid, key.periodUid)) {
                built.put(key, preferred);
                return;
            }
        }
        List<TimelinePeriod> earlier = timelines.get(key);
        if (earlier != null) {
            built.put(key, earlier);
        }
    }
}
