/*
 * Receives state events.
 */
package unnamed;

public interface StateEventListener {
    void onEvent(StateEvent event);
}
