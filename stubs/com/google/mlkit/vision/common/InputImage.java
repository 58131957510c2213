/*
 * Stand-in for ML Kit's detector input (outside code, not served as a jar): an image of the given
 * size, as the barcode scanner was handed it.
 */
package com.google.mlkit.vision.common;

public class InputImage {
    private final int width;
    private final int height;

    public InputImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
