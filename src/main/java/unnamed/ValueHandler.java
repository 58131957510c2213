/*
 * Handles a value delivered to a MultiCallbackAdapter of kind 16.
 */
package unnamed;

public interface ValueHandler {
    void handle(Object value);
}
