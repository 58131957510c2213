/*
 * Writes one frame to every output. Each output reads its own copy of the frame's unread bytes, so
 * one output's reading does not move another's position.
 */
package unnamed;

import java.util.Arrays;

public final class FrameOutput {
    private FrameOutput() {
    }

    public static void write(long timeUs, ByteReader frame, FrameWriter[] outputs) {
        for (FrameWriter output : outputs) {
            output.writeFrame(timeUs, new ByteReader(Arrays.copyOfRange(frame.data, frame.position, frame.limit)));
        }
    }
}
