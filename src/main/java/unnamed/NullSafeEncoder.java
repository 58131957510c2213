/*
 * Singleton encoder whose encode always throws. A null value raises NullPointerException through
 * throw null, and anything else raises ClassCastException.
 */
package unnamed;

public final class NullSafeEncoder implements ValueEncoder {
    public static final NullSafeEncoder INSTANCE = new NullSafeEncoder();

    // The field descriptors are built but not kept.
    static {
        Class<ProtoField> fieldType = ProtoField.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // Both descriptors pair ProtoField with a ProtoFieldValue, for field numbers 1 and 2, each
        // with NumberEncoding.DEFAULT.
        AnnotationMaps.unmodifiable(AnnotationMaps.singleton(fieldType, new ProtoFieldValue(1, encoding)));
        Class<ProtoField> secondFieldType = ProtoField.class;
        NumberEncoding secondEncoding = NumberEncoding.DEFAULT;
        AnnotationMaps.unmodifiable(AnnotationMaps.singleton(secondFieldType, new ProtoFieldValue(2, secondEncoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The context is cast before throw null, so a wrong context type turns a null value's
            // failure into ClassCastException.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
