/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.ZoomSuggestionOptions (not served in a
 * usable form): the callback through which the scanner asks the app to zoom.
 */
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    private ZoomSuggestionOptions() {
    }

    // Asked to set the camera's zoom ratio; answers whether it was set.
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
