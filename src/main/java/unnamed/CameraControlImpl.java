/*
 * The control of a bound camera; it keeps the zoom ratio last set.
 */
package unnamed;

public class CameraControlImpl implements CameraControlHandle {
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float ratio) {
        this.zoomRatio = ratio;
    }
}
