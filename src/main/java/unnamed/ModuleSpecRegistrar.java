/*
 * Singleton registrar whose class initializer builds eight FieldTagImpl descriptors for
 * FieldTag. The descriptors are numbered 1 to 8, and all of them use
 * IntEncoding.DEFAULT. The registration runs once, when the class is first initialized (for
 * example on the first read of INSTANCE), and in the order written.
 */
package unnamed;

public final class ModuleSpecRegistrar implements ValueEncoder {
    public static final ModuleSpecRegistrar INSTANCE = new ModuleSpecRegistrar();

    static {
        // Each descriptor is built and registered in one statement, so spec n is registered before
        // spec n+1 is built. Any number added must keep the same marker class and scope as the
        // rest.
        Class<FieldTag> markerType = FieldTag.class;
        IntEncoding scope = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType, new FieldTagImpl(1, scope)));
        Class<FieldTag> markerType1 = FieldTag.class;
        IntEncoding scope1 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType1, new FieldTagImpl(2, scope1)));
        Class<FieldTag> markerType2 = FieldTag.class;
        IntEncoding scope2 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType2, new FieldTagImpl(3, scope2)));
        Class<FieldTag> markerType3 = FieldTag.class;
        IntEncoding scope4 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType3, new FieldTagImpl(4, scope4)));
        Class<FieldTag> markerType4 = FieldTag.class;
        IntEncoding scope5 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType4, new FieldTagImpl(5, scope5)));
        Class<FieldTag> markerType5 = FieldTag.class;
        IntEncoding scope6 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType5, new FieldTagImpl(6, scope6)));
        Class<FieldTag> markerType6 = FieldTag.class;
        IntEncoding scope7 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType6, new FieldTagImpl(7, scope7)));
        Class<FieldTag> markerType7 = FieldTag.class;
        IntEncoding scope8 = IntEncoding.DEFAULT;
        MapUtils.unmodifiable(MapUtils.hashMapOf(markerType7, new FieldTagImpl(8, scope8)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object element, Object state) {
        if (element == null) {
            EncoderContext registrarHolder = (EncoderContext) state;
            throw null;
        }
        throw new ClassCastException();
    }
}
