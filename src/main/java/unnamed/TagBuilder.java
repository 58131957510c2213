/*
 * Builder of a FieldTag property: set tag, then build; the encoding stays the default.
 */
package unnamed;

public final class TagBuilder {
    public int tag;
    public IntEncoding intEncoding = IntEncoding.DEFAULT;

    public static TagBuilder create() {
        return new TagBuilder();
    }

    public FieldTagImpl build() {
        return new FieldTagImpl(tag, intEncoding);
    }
}
