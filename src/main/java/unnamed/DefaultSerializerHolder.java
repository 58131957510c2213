/*
 * Holds one shared, memoized serializer supplier made from an IndexedFactory built with 7.
 */
package unnamed;

public interface DefaultSerializerHolder {
    LazyValue serializer = LazySuppliers.memoize(new IndexedFactory(7));
}
