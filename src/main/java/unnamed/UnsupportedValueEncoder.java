/*
 * Singleton encoder whose encode never writes anything. A null value ends in a
 * NullPointerException through throw null, and any other value ends in ClassCastException.
 */
package unnamed;

public final class UnsupportedValueEncoder implements ValueEncoder {
    public static final UnsupportedValueEncoder INSTANCE = new UnsupportedValueEncoder();

    // The field descriptors are built but not kept.
    static {
        Class<FieldTag> fieldType = FieldTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Both descriptors pair FieldTag with a FieldTagImpl, using field number 1 and then
        // 2, each with IntEncoding.DEFAULT.
        MapUtils.unmodifiable(MapUtils.hashMapOf(fieldType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> secondFieldType = FieldTag.class;
        IntEncoding secondEncoding = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(secondFieldType, new FieldTagImpl(2, secondEncoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The context cast runs before throw null, so a null value with a context that is not
            // an EncoderContext raises ClassCastException instead.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
