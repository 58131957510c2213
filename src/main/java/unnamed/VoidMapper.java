/*
 * A mapping whose result is always null.
 */
package unnamed;

public interface VoidMapper {
    Object applyVoid(Object value);
}
