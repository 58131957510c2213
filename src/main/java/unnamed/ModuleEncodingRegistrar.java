/*
 * Registers, in its static initializer, two property descriptors for FieldTag with tags 1 and
 * 2 and default encoding, and exposes the single instance as INSTANCE.
 */
package unnamed;

public final class ModuleEncodingRegistrar implements ValueEncoder {

    public static final ModuleEncodingRegistrar INSTANCE;

    static {
        ModuleEncodingRegistrar registrar = new ModuleEncodingRegistrar();
        INSTANCE = registrar;

        Class<FieldTag> markerClass = FieldTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerClass, new FieldTagImpl(1, encoding)));

        Class<FieldTag> markerClass2 = FieldTag.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerClass2, new FieldTagImpl(2, encoding2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException via throw null and any other value throws
        // ClassCastException, so encode never returns normally.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
