/*
 * The barcode scanner's state that BarcodeProcessor reads for each frame: the bound camera (null
 * while none is bound; zoom suggestions zoom it too), the detection speed and the last set of
 * values reported, the scan window (left, top, right and bottom as fractions of the frame, or null
 * for the whole frame), whether the frame's image is returned, and the callback that receives the
 * barcodes.
 */
package unnamed;

import java.util.List;

public final class ScannerController {
    public final Callback callback;
    public CameraHandle camera;
    public DetectionSpeed detectionSpeed = DetectionSpeed.NO_DUPLICATES;
    public List lastScanned;
    public List scanWindow;
    public boolean returnImage;

    public ScannerController(Callback callback) {
        this.callback = callback;
    }

    /** Receives a frame's barcode maps, with the frame's image (PNG bytes, or null) and its size. */
    public interface Callback {
        void onBarcodes(List barcodes, byte[] image, int width, int height);
    }
}
