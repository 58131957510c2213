/*
 * The key opened from a group key copy and the sender key (Base64) its envelope named.
 */
package unnamed;

public final class OpenedKeyCopy {
    public final Object key;
    public final Object senderKey;

    // The last two arguments are the shape tag and flag of the holder; nothing reads them.
    public OpenedKeyCopy(Object key, Object senderKey, int shape, boolean flag) {
        this.key = key;
        this.senderKey = senderKey;
    }
}
