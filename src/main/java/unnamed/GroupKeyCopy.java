/*
 * A group key that opened from this account's copy, with the id of the member who uploaded the
 * copy and that member's public key history.
 */
package unnamed;

public final class GroupKeyCopy {
    public final Object groupKey;
    public final Object uploaderId;
    public final Object uploaderKeys;

    // The last argument is the shape tag of the holder; nothing reads it.
    public GroupKeyCopy(Object groupKey, Object uploaderId, Object uploaderKeys, int shape) {
        this.groupKey = groupKey;
        this.uploaderId = uploaderId;
        this.uploaderKeys = uploaderKeys;
    }
}
