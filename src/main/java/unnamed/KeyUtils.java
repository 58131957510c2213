/*
 * Bundle keys of the media value types: a field number written in base 36, so 0 gives "0" and 35
 * gives "z".
 */
package unnamed;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static String keyFor(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
