/*
 * Takes one media sample at a time.
 */
package unnamed;

public interface SampleConsumer {
    void accept(Object value);
}
