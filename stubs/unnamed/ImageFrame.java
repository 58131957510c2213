/*
 * Stand-in for a CameraX image frame (outside code; the camera device is not part of the program):
 * one analysed frame with its size and the rotation it needs to be upright. Closing it hands the
 * buffer back to the camera, which then delivers the next frame.
 */
package unnamed;

public final class ImageFrame implements AutoCloseable {
    public final int width;
    public final int height;
    public final Info imageInfo;
    public boolean closed;

    public ImageFrame(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.imageInfo = new Info(rotationDegrees);
    }

    @Override
    public void close() {
        closed = true;
    }

    /** The frame's metadata: how far it must be turned clockwise to be upright. */
    public static final class Info {
        private final int rotationDegrees;

        public Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int rotationDegrees() {
            return rotationDegrees;
        }
    }
}
