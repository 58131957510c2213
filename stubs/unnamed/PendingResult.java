/*
 * Stand-in for the future that CameraX hands back from a camera's release (outside code): it
 * completes once the camera is released. VirtualCamera refuses release, so it never makes one.
 */
package unnamed;

public interface PendingResult {
}
