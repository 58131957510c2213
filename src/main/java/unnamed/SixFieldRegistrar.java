/*
 * Registers six tag descriptors, numbered one to six with the default encoding, when the class is
 * first loaded, and exposes one shared instance as a component registrar. Its register method
 * never completes normally, whatever value is given.
 */
package unnamed;

public final class SixFieldRegistrar implements ComponentRegistrar {

    public static final SixFieldRegistrar INSTANCE = new SixFieldRegistrar();

    static {
        // The built descriptors are not stored, so these calls run only for what building one
        // does; each tag value pairs a field number with the default encoding.
        CommonUtils.buildDescriptor(CommonUtils.fieldTagProperty(FieldTag.class, new FieldTagValue(1, FieldTagEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.fieldTagProperty(FieldTag.class, new FieldTagValue(2, FieldTagEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.fieldTagProperty(FieldTag.class, new FieldTagValue(3, FieldTagEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.fieldTagProperty(FieldTag.class, new FieldTagValue(4, FieldTagEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.fieldTagProperty(FieldTag.class, new FieldTagValue(5, FieldTagEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.fieldTagProperty(FieldTag.class, new FieldTagValue(6, FieldTagEncoding.DEFAULT)));
    }

    @Override
    public void register(Object value, Object holder) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // The holder is cast before the throw, so a holder that is not a RegistrarHolder fails
            // with ClassCastException first.
            RegistrarHolder registrarHolder = (RegistrarHolder) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
