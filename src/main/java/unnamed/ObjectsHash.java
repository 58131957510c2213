/*
 * Null-safe hashing for the value types.
 */
package unnamed;

public final class ObjectsHash {
    private ObjectsHash() {
    }

    // 0 for null, else the value's own hash.
    public static int hash(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
