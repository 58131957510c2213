/*
 * Prefixes of strings.
 */
package unnamed;

public final class StringSlices {
    private StringSlices() {
    }

    // The first count characters, or the whole string when it is shorter.
    public static String take(int count, String text) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
