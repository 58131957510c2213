/*
 * Shares a single registrar whose class initialization builds FieldTag descriptors with
 * tags 1 through 6 and the default encoding; encode never returns normally.
 */
package unnamed;

public final class DefaultTypeRegistrar implements ValueEncoder {

	public static final DefaultTypeRegistrar INSTANCE = new DefaultTypeRegistrar();

	// Builds the FieldTag descriptors for tags 1 to 6 with the default encoding.
	static {
		MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
		MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(2, IntEncoding.DEFAULT)));
		MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(3, IntEncoding.DEFAULT)));
		MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(4, IntEncoding.DEFAULT)));
		MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(5, IntEncoding.DEFAULT)));
		MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(6, IntEncoding.DEFAULT)));
	}

	@Override
	public void encode(Object value, Object context) {
		if (value == null) {
			EncoderContext encoderContext = (EncoderContext) context;
			throw null;
		}
		throw new ClassCastException();
	}
}
