/*
 * Builds two tag descriptors, numbers one and two with the default encoding, at class load and
 * offers one shared registrar whose encode call never returns normally.
 */
package unnamed;

public final class TwoFieldRegistrar implements ValueEncoder {

    public static final TwoFieldRegistrar INSTANCE = new TwoFieldRegistrar();

    static {
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(2, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object holder) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // The holder cast runs first, so a holder of the wrong type throws ClassCastException
            // before the null is thrown.
            EncoderContext encoderContext = (EncoderContext) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
