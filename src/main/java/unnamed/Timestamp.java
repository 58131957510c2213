/*
 * A point in time as seconds since the Unix epoch and a six-digit fraction, ordered by both.
 */
package unnamed;

public final class Timestamp implements Comparable<Timestamp> {
    private final long epochSeconds;
    private final int fraction;

    public Timestamp(long epochSeconds, int fraction) {
        this.epochSeconds = epochSeconds;
        this.fraction = fraction;
    }

    @Override
    public int compareTo(Timestamp other) {
        int bySeconds = Long.compare(epochSeconds, other.epochSeconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(fraction, other.fraction);
    }
}
