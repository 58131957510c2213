/*
 * Registers value adapters with a registry.
 */
package unnamed;

public interface r52 {
    void registerAdapters(ak0 registry);
}
