/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (not served in a usable
 * form): the member the app calls. Closing releases the scanner's detector.
 */
package com.google.mlkit.vision.barcode;

import java.io.Closeable;

public interface BarcodeScanner extends Closeable {
    @Override
    void close();
}
