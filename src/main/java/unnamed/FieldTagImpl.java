/*
 * Value of the FieldTag property: a tag number paired with an integer encoding.
 */
package unnamed;

public final class FieldTagImpl implements FieldTag {
    private final int tag;
    private final IntEncoding intEncoding;

    public FieldTagImpl(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any FieldTag implementation, not only this class, with the same tag and the
        // same encoding; == is enough because IntEncoding is an enum.
        return obj instanceof FieldTag && ((FieldTag) obj).tag() == tag && ((FieldTag) obj).intEncoding() == intEncoding;
    }

    @Override
    public int hashCode() {
        // Matches equals: tag 5 with DEFAULT gives 5 * 31 = 155 plus DEFAULT's hash, so equal tags
        // hash alike.
        return tag * 31 + intEncoding.hashCode();
    }

    @Override
    public String toString() {
        return "FieldTag(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}
