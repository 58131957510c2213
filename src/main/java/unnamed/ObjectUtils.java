/*
 * Null-safe equality for the parsers and the call flow.
 */
package unnamed;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    // Two nulls are equal; a null and a value are not.
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
