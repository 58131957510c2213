/*
 * Shares a single registrar whose class initialization attaches TypeMarker annotations with
 * priorities 1 through 6 and the default scope, retaining each one; accept never returns normally.
 */
package unnamed;

public final class DefaultTypeRegistrar implements ComponentRegistrar {

	public static final DefaultTypeRegistrar INSTANCE = new DefaultTypeRegistrar();

	// Registers the TypeMarker annotations for tags 1 to 6 with the default scope.
	static {
		TypeAnnotations.retain(TypeAnnotations.annotate(TypeMarker.class, new Priority(1, Scope.DEFAULT)));
		TypeAnnotations.retain(TypeAnnotations.annotate(TypeMarker.class, new Priority(2, Scope.DEFAULT)));
		TypeAnnotations.retain(TypeAnnotations.annotate(TypeMarker.class, new Priority(3, Scope.DEFAULT)));
		TypeAnnotations.retain(TypeAnnotations.annotate(TypeMarker.class, new Priority(4, Scope.DEFAULT)));
		TypeAnnotations.retain(TypeAnnotations.annotate(TypeMarker.class, new Priority(5, Scope.DEFAULT)));
		TypeAnnotations.retain(TypeAnnotations.annotate(TypeMarker.class, new Priority(6, Scope.DEFAULT)));
	}

	@Override
	public void accept(Object componentRegistry, Object result) {
		if (componentRegistry == null) {
			DefaultRegistrarHolder defaultRegistrar = (DefaultRegistrarHolder) result;
			throw null;
		}
		throw new ClassCastException();
	}
}
