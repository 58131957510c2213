/*
 * Registers, in its static initializer, four property descriptors for FieldTag with tags 1 to 4,
 * each with default encoding, and exposes the single instance as INSTANCE.
 */
package unnamed;

public final class FieldTagEncodingRegistrar implements ValueEncoder {

    public static final FieldTagEncodingRegistrar INSTANCE;

    static {
        FieldTagEncodingRegistrar registrar = new FieldTagEncodingRegistrar();

        INSTANCE = registrar;

        Class<FieldTag> tagClass = FieldTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(tagClass, new FieldTagImpl(1, encoding)));

        Class<FieldTag> tagClass2 = FieldTag.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(tagClass2, new FieldTagImpl(2, encoding2)));

        Class<FieldTag> tagClass3 = FieldTag.class;
        IntEncoding encoding3 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(tagClass3, new FieldTagImpl(3, encoding3)));

        Class<FieldTag> tagClass4 = FieldTag.class;
        IntEncoding encoding4 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(tagClass4, new FieldTagImpl(4, encoding4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // encode has no normal return: null raises NullPointerException through throw null, and
        // every other value raises ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
