/*
 * Stand-in for CameraX's virtual camera control (outside code): the control of the camera it wraps,
 * which it keeps as its delegate.
 */
package unnamed;

public final class VirtualCameraControl implements CameraControlHandle {
    public final CameraControlHandle delegate;

    public VirtualCameraControl(CameraControlHandle delegate) {
        this.delegate = delegate;
    }
}
