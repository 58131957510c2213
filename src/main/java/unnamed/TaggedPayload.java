/*
 * An encoded payload sent with a tag.
 */
package unnamed;

public final class TaggedPayload {
    public final Object payload;
    public final String tag;

    public TaggedPayload(Object payload, String tag) {
        this.payload = payload;
        this.tag = tag;
    }
}
