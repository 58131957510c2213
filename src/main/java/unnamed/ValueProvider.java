/*
 * Single-method source of a value, returned as a plain Object.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
