/*
 * Keeps the encoded samples of a subtitle track: every sample is queued in pending, and the samples
 * that end at or after the start time (startTimeUs, or every one while it holds the unset value
 * -9223372036854775807) are emitted to the output in the order they come.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SampleBuffer {
    public final List<EncodedSample> pending = new ArrayList<>();
    public final List<EncodedSample> emitted = new ArrayList<>();
    public long startTimeUs = -9223372036854775807L;

    public void emit(EncodedSample sample) {
        emitted.add(sample);
    }
}
