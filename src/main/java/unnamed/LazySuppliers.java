/*
 * Makes lazy values: memoize wraps a source so its value is made once, under a lock
 * (DEFAULT_MODE).
 */
package unnamed;

public final class LazySuppliers {
    public static final LazyMode DEFAULT_MODE = LazyMode.SYNCHRONIZED;

    private LazySuppliers() {}

    public static LazyValue memoize(ValueProvider source) {
        return new LazyValue(source);
    }
}
