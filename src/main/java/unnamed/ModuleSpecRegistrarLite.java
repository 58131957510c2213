/*
 * Singleton registrar whose class initializer builds six FieldTagImpl descriptors for
 * FieldTag. They are numbered 1 to 6, and all of them use
 * IntEncoding.DEFAULT. The registration runs once, when the class is first initialized, in the
 * order written.
 */
package unnamed;

public final class ModuleSpecRegistrarLite implements ValueEncoder {
    public static final ModuleSpecRegistrarLite INSTANCE = new ModuleSpecRegistrarLite();

    static {
        // Each descriptor is built and registered in one statement, so spec n is registered before
        // spec n+1 is built. The set stops at 6.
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
