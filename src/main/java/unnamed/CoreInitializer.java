/*
 * Runs Bootstrap initialization once, when this class is first loaded.
 */
package unnamed;

public final class CoreInitializer {
    static {
        Bootstrap.initialize();
        LazyMode mode = LazySuppliers.DEFAULT_MODE;
        Bootstrap.builder(LazyValue.EMPTY).build();
    }
}
