/*
 * Singleton encoder whose encode never writes anything. A null value ends in a
 * NullPointerException through throw null, and any other value ends in ClassCastException.
 */
package unnamed;

public final class UnsupportedValueEncoder implements ValueEncoder {
    public static final UnsupportedValueEncoder INSTANCE = new UnsupportedValueEncoder();

    // The field descriptors are built but not kept.
    static {
        Class<ProtoField> fieldType = ProtoField.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // Both descriptors pair ProtoField with a ProtoFieldValue, using field number 1 and then
        // 2, each with NumberEncoding.DEFAULT.
        AnnotationMaps.unmodifiable(AnnotationMaps.singleton(fieldType, new ProtoFieldValue(1, encoding)));
        Class<ProtoField> secondFieldType = ProtoField.class;
        NumberEncoding secondEncoding = NumberEncoding.DEFAULT;
        AnnotationMaps.unmodifiable(AnnotationMaps.singleton(secondFieldType, new ProtoFieldValue(2, secondEncoding)));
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
