/*
 * A mutable slot shared between the frame analysis and its callbacks: the bitmap of the current
 * frame, or null when none was made.
 */
package unnamed;

public final class BitmapHolder {
    public Object bitmap;
}
