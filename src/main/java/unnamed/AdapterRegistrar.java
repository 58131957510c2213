/*
 * Registers value adapters with a registry.
 */
package unnamed;

public interface AdapterRegistrar {
    void registerAdapters(AdapterRegistry registry);
}
