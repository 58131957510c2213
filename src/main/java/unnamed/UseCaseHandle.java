/*
 * A use case of a camera.
 */
package unnamed;

public interface UseCaseHandle {
}
