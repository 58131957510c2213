/*
 * One period of a timeline, known by its uid. The queue tracker keeps one as scratch space that a
 * lookup fills with the player's current period.
 */
package unnamed;

public final class TimelinePeriod {
    public Object uid;

    public TimelinePeriod() {
    }

    public TimelinePeriod(Object uid) {
        this.uid = uid;
    }
}
