/*
 * Stand-in for CameraX's camera control (outside code): what drives a camera's zoom, focus and
 * torch.
 */
package unnamed;

public interface CameraControlHandle {
}
