/*
 * Stand-in for CameraX's virtual camera info (outside code): the info of the camera it wraps, which
 * it keeps as its delegate.
 */
package unnamed;

public final class VirtualCameraInfo implements CameraInfoHandle {
    public final CameraInfoHandle delegate;

    public VirtualCameraInfo(CameraInfoHandle delegate) {
        this.delegate = delegate;
    }
}
