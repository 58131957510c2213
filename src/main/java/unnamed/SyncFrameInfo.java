/*
 * What AudioHeaderUtil.parseHeader reads from a sync frame: the sample rate in Hz, the whole frame
 * size in bytes (header included) and the number of samples per frame.
 */
package unnamed;

public final class SyncFrameInfo {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public SyncFrameInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
