/*
 * Provides an instance.
 */
package unnamed;

public interface jo0 {
    Object get();
}
