/*
 * Singleton registrar whose class initializer registers eight ModuleSpec descriptors for
 * ModuleMarker with ComponentRegistry2. The descriptors are numbered 1 to 8, and all of them use
 * ModuleScope.DEFAULT. The registration runs once, when the class is first initialized (for
 * example on the first read of INSTANCE), and in the order written.
 */
package unnamed;

public final class ModuleSpecRegistrar implements ComponentRegistrar {
    public static final ModuleSpecRegistrar INSTANCE = new ModuleSpecRegistrar();

    static {
        // Each descriptor is built and registered in one statement, so spec n is registered before
        // spec n+1 is built. Any number added must keep the same marker class and scope as the
        // rest.
        Class<ModuleMarker> markerType = ModuleMarker.class;
        ModuleScope scope = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType, new ModuleSpec(1, scope)));
        Class<ModuleMarker> markerType1 = ModuleMarker.class;
        ModuleScope scope1 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType1, new ModuleSpec(2, scope1)));
        Class<ModuleMarker> markerType2 = ModuleMarker.class;
        ModuleScope scope2 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType2, new ModuleSpec(3, scope2)));
        Class<ModuleMarker> markerType3 = ModuleMarker.class;
        ModuleScope scope4 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType3, new ModuleSpec(4, scope4)));
        Class<ModuleMarker> markerType4 = ModuleMarker.class;
        ModuleScope scope5 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType4, new ModuleSpec(5, scope5)));
        Class<ModuleMarker> markerType5 = ModuleMarker.class;
        ModuleScope scope6 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType5, new ModuleSpec(6, scope6)));
        Class<ModuleMarker> markerType6 = ModuleMarker.class;
        ModuleScope scope7 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType6, new ModuleSpec(7, scope7)));
        Class<ModuleMarker> markerType7 = ModuleMarker.class;
        ModuleScope scope8 = ModuleScope.DEFAULT;
        ComponentRegistry2.register(ComponentRegistry2.describe(markerType7, new ModuleSpec(8, scope8)));
    }

    @Override // unnamed.ComponentRegistrar
    public final void accept(Object element, Object state) {
        if (element == null) {
            RegistrarHolder registrarHolder = (RegistrarHolder) state;
            throw null;
        }
        throw new ClassCastException();
    }
}
