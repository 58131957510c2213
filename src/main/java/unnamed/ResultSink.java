/*
 * Takes a converted billing result.
 */
package unnamed;

public interface ResultSink {
    void success(Object result);
}
