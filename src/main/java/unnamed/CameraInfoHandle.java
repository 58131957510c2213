/*
 * The information about a camera.
 */
package unnamed;

public interface CameraInfoHandle {
}
