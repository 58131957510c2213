/*
 * A registry that pairs a value type with its adapter; its owner hands it to registerAdapters.
 */
package unnamed;

public interface AdapterRegistry {
    void f(Class type, Object adapter);
}
