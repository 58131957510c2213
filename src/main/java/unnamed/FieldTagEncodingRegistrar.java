/*
 * Registers, in its static initializer, four property descriptors for FieldTag with tags 1 to 4,
 * each with default encoding, and exposes the single instance as INSTANCE.
 */
package unnamed;

public final class FieldTagEncodingRegistrar implements FieldEncoder {

    public static final FieldTagEncodingRegistrar INSTANCE;

    static {
        FieldTagEncodingRegistrar registrar = new FieldTagEncodingRegistrar();

        INSTANCE = registrar;

        Class<FieldTag> tagClass = FieldTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        ComponentRegistry2.build(ComponentRegistry2.withTagProperty(tagClass, new FieldTagSpec(1, encoding)));

        Class<FieldTag> tagClass2 = FieldTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        ComponentRegistry2.build(ComponentRegistry2.withTagProperty(tagClass2, new FieldTagSpec(2, encoding2)));

        Class<FieldTag> tagClass3 = FieldTag.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        ComponentRegistry2.build(ComponentRegistry2.withTagProperty(tagClass3, new FieldTagSpec(3, encoding3)));

        Class<FieldTag> tagClass4 = FieldTag.class;
        TagEncoding encoding4 = TagEncoding.DEFAULT;
        ComponentRegistry2.build(ComponentRegistry2.withTagProperty(tagClass4, new FieldTagSpec(4, encoding4)));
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
