/*
 * Builds a single tag descriptor, number one with the default encoding, at class load, and exposes
 * one shared registrar whose register call never returns normally.
 */
package unnamed;

public final class OneFieldRegistrar implements ComponentRegistrar {

    public static final OneFieldRegistrar INSTANCE = new OneFieldRegistrar();

    static {
        CommonUtils.buildDescriptor(CommonUtils.protoTagProperty(ProtoTag.class, new ProtoTagValue(1, ProtoTagEncoding.DEFAULT)));
    }

    @Override
    public void register(Object value, Object holder) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // A holder of another type fails the cast before the null is thrown.
            RegistrarHolder registrarHolder = (RegistrarHolder) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
