/*
 * One sample of timed text: the text and its format, with the times it starts and ends at in
 * microseconds.
 */
package unnamed;

public final class TimedSample {
    public final long timeUs;
    public final long endTimeUs;
    public final String data;
    public final String format;

    public TimedSample(long timeUs, long endTimeUs, String data, String format) {
        this.timeUs = timeUs;
        this.endTimeUs = endTimeUs;
        this.data = data;
        this.format = format;
    }
}
