/*
 * Builds integer ranges.
 */
package unnamed;

public final class IntRanges {
    private IntRanges() {
    }

    // The integers from start up to, not including, end; empty when end <= start.
    public static IntRange range(int start, int end) {
        return new IntRange(start, end - 1);
    }
}
