/*
 * Rounding for the scan window: to the nearest int, halves rounded up, out-of-range values clamped
 * to the int range; NaN can't be rounded and is rejected.
 */
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
