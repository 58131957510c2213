/*
 * The scanner's session that serves zoom suggestions: the scanner whose bound camera is zoomed.
 */
package unnamed;

public final class ScannerSession {
    public final ScannerController controller;

    public ScannerSession(ScannerController controller) {
        this.controller = controller;
    }
}
