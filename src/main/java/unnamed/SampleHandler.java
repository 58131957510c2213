/*
 * Handles one timed sample that a SampleConsumer passes on unchanged.
 */
package unnamed;

public interface SampleHandler {
    void handle(TimedSample sample);
}
