/*
 * Writes one frame of bytes, stamped with its presentation time in microseconds.
 */
package unnamed;

public interface FrameWriter {
    void writeFrame(long timeUs, ByteReader frame);
}
