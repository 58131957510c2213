/*
 * Prefixes of strings.
 */
package unnamed;

public final class StringSlices {
    private StringSlices() {
    }

    // The first count characters, or the whole string when it is shorter.
    public static String take(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        return text.substring(0, Math.min(count, text.length()));
    }
}
