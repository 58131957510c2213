/*
 * Wraps a provider so that its value is made once and then shared.
 */
package unnamed;

public final class ProviderCache {
    private ProviderCache() {}

    public static ValueProvider cached(ValueProvider provider) {
        return LazySuppliers.memoize(provider);
    }
}
