/*
 * Provides an instance.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
