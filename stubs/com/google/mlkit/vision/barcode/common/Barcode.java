/*
 * Stand-in for ML Kit's detected barcode (outside code, not served as a jar; no detection model is
 * part of the program): a barcode is built from the values a detector would report, namely its
 * format, raw and display values and the corner points in frame coordinates.
 */
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;

public class Barcode {
    private final int format;
    private final String rawValue;
    private final String displayValue;
    private final Point[] cornerPoints;

    public Barcode(int format, String rawValue, String displayValue, Point[] cornerPoints) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.cornerPoints = cornerPoints;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }
}
