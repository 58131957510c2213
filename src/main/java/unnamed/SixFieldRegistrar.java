/*
 * Registers six tag descriptors, numbered one to six with the default encoding, when the class is
 * first loaded, and exposes one shared instance as a component registrar. Its encode method
 * never completes normally, whatever value is given.
 */
package unnamed;

public final class SixFieldRegistrar implements ValueEncoder {

    public static final SixFieldRegistrar INSTANCE = new SixFieldRegistrar();

    static {
        // The built descriptors are not stored, so these calls run only for what building one
        // does; each tag value pairs a field number with the default encoding.
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(2, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(3, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(4, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(5, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(6, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // The context is cast before the throw, so a context that is not an EncoderContext fails
            // with ClassCastException first.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
