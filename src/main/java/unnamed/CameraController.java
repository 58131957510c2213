/*
 * Holds the camera the scanner is bound to, or null while no camera is bound.
 */
package unnamed;

public final class CameraController {
    public CameraHandle camera;
}
