/*
 * Singleton encoder whose encode always throws. A null value raises NullPointerException through
 * throw null, and anything else raises ClassCastException.
 */
package unnamed;

public final class NullSafeEncoder implements ValueEncoder {
    public static final NullSafeEncoder INSTANCE = new NullSafeEncoder();

    // The field descriptors are built but not kept.
    static {
        Class<FieldTag> fieldType = FieldTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Both descriptors pair FieldTag with a FieldTagImpl, for field numbers 1 and 2, each
        // with IntEncoding.DEFAULT.
        MapUtils.unmodifiable(MapUtils.hashMapOf(fieldType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> secondFieldType = FieldTag.class;
        IntEncoding secondEncoding = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(secondFieldType, new FieldTagImpl(2, secondEncoding)));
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
