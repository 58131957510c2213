/*
 * Stand-in for a CameraX use case (outside code): preview, analysis or capture, as the camera's
 * state callbacks pass it around.
 */
package unnamed;

public interface UseCaseHandle {
}
