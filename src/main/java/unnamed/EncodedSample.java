/*
 * A sample in its encoded form, with the time it starts at in microseconds.
 */
package unnamed;

public final class EncodedSample {
    public final long timeUs;
    public final byte[] data;

    public EncodedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
