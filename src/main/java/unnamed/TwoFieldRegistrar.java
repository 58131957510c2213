/*
 * Builds two tag descriptors, numbers one and two with the default encoding, at class load and
 * offers one shared registrar whose register call never returns normally.
 */
package unnamed;

public final class TwoFieldRegistrar implements ComponentRegistrar {

    public static final TwoFieldRegistrar INSTANCE = new TwoFieldRegistrar();

    static {
        CommonUtils.buildDescriptor(CommonUtils.protoTagProperty(ProtoTag.class, new ProtoTagValue(1, ProtoTagEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoTagProperty(ProtoTag.class, new ProtoTagValue(2, ProtoTagEncoding.DEFAULT)));
    }

    @Override
    public void register(Object value, Object holder) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // The holder cast runs first, so a holder of the wrong type throws ClassCastException
            // before the null is thrown.
            RegistrarHolder registrarHolder = (RegistrarHolder) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
