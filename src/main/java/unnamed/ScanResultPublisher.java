/*
 * Reports a frame's barcodes together with its image, for a scanner that returns images: the
 * frame's bitmap is compressed to PNG and recycled, the frame is closed, and the callback gets the
 * barcode maps, the PNG bytes and the bitmap's size. Without a bitmap it gets no image and the
 * frame's size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class ScanResultPublisher implements Runnable {
    public final BitmapHolder bitmapHolder;
    public final ImageFrame frame;
    public final ScannerController scanner;
    public final List barcodes;

    // The last argument is the coroutine continuation, which a launched block does not have.
    public ScanResultPublisher(BitmapHolder bitmapHolder, ImageFrame frame, ScannerController scanner, List barcodes, Object continuation) {
        this.bitmapHolder = bitmapHolder;
        this.frame = frame;
        this.scanner = scanner;
        this.barcodes = barcodes;
    }

    @Override
    public void run() {
        Bitmap bitmap = (Bitmap) bitmapHolder.bitmap;
        byte[] image = null;
        int width = frame.width;
        int height = frame.height;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            image = out.toByteArray();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        }
        frame.close();
        scanner.callback.onBarcodes(barcodes, image, width, height);
    }
}
