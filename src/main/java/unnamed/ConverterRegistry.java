/*
 * Declares a singleton ValueRegistrar. Its static block builds four field descriptors tagged 1 to
 * 4 with default number encoding, and its register method never returns normally.
 */
package unnamed;

public final class ConverterRegistry implements ValueRegistrar {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        // The built descriptors are not stored, so these calls run once when the class loads and
        // their results are discarded.
        Descriptors.build(Descriptors.property(ProtoField.class, new ProtoTag(1, NumberEncoding.DEFAULT)));
        Descriptors.build(Descriptors.property(ProtoField.class, new ProtoTag(2, NumberEncoding.DEFAULT)));
        Descriptors.build(Descriptors.property(ProtoField.class, new ProtoTag(3, NumberEncoding.DEFAULT)));
        Descriptors.build(Descriptors.property(ProtoField.class, new ProtoTag(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void register(Object obj, Object r) {
        // Nothing is written here; every call fails.
        if (obj == null) {
            RegistrarHolder holder = (RegistrarHolder) r;
            throw null;
        }

        throw new ClassCastException();
    }
}
