/*
 * Declares a singleton ValueEncoder. Its static block builds four field descriptors tagged 1 to
 * 4 with default number encoding, and its encode method never returns normally.
 */
package unnamed;

public final class ConverterRegistry implements ValueEncoder {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        // The built descriptors are not stored, so these calls run once when the class loads and
        // their results are discarded.
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(2, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(3, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Nothing is written here; every call fails.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }

        throw new ClassCastException();
    }
}
