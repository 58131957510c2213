/*
 * Handles a value delivered to a MultiCallbackAdapter of kind 17.
 */
package unnamed;

public interface ObjectHandler {
    void handle(Object value);
}
