/*
 * Builds a single tag descriptor, number one with the default encoding, at class load, and exposes
 * one shared registrar whose encode call never returns normally.
 */
package unnamed;

public final class OneFieldRegistrar implements ValueEncoder {

    public static final OneFieldRegistrar INSTANCE = new OneFieldRegistrar();

    static {
        MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object holder) {
        // A null value fails with a NullPointerException, any other value with a ClassCastException
        if (value == null) {
            // A holder of another type fails the cast before the null is thrown.
            EncoderContext encoderContext = (EncoderContext) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
