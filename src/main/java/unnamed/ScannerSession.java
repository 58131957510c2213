/*
 * The scanner's session that serves zoom suggestions: the camera controller whose camera is zoomed.
 */
package unnamed;

public final class ScannerSession {
    public final CameraController controller;

    public ScannerSession(CameraController controller) {
        this.controller = controller;
    }
}
