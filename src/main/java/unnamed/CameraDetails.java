/*
 * The details of a camera.
 */
package unnamed;

public interface CameraDetails {
}
