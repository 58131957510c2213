/*
 * The outputs that a frame is written to.
 */
package unnamed;

public final class FrameSink {
    public final FrameWriter[] outputs;

    public FrameSink(FrameWriter[] outputs) {
        this.outputs = outputs;
    }
}
