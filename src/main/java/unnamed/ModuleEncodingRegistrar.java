/*
 * Registers, in its static initializer, two property descriptors for ModuleMarker with tags 1 and
 * 2 and default encoding, and exposes the single instance as INSTANCE.
 */
package unnamed;

public final class ModuleEncodingRegistrar implements FieldEncoder {

    public static final ModuleEncodingRegistrar INSTANCE;

    static {
        ModuleEncodingRegistrar registrar = new ModuleEncodingRegistrar();
        INSTANCE = registrar;

        Class<ModuleMarker> markerClass = ModuleMarker.class;
        MarkerEncoding encoding = MarkerEncoding.DEFAULT;
        ComponentRegistry2.build(ComponentRegistry2.withProperty(markerClass, new ModuleSpec(1, encoding)));

        Class<ModuleMarker> markerClass2 = ModuleMarker.class;
        MarkerEncoding encoding2 = MarkerEncoding.DEFAULT;
        ComponentRegistry2.build(ComponentRegistry2.withProperty(markerClass2, new ModuleSpec(2, encoding2)));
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
