/*
 * The control of a camera.
 */
package unnamed;

public interface CameraControlHandle {
}
