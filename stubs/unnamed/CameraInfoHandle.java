/*
 * Stand-in for CameraX's camera info (outside code): what a camera reports about itself.
 */
package unnamed;

public interface CameraInfoHandle {
}
