/*
 * Hands state events to a listener. pendingCount counts the events raised and not yet handed on; it
 * is raised by the caller under lock before dispatch, and lowered once the listener has the event.
 */
package unnamed;

public final class EventDispatcher {
    public final Object lock = new Object();
    public int pendingCount;
    public final StateEventListener listener;

    public EventDispatcher(StateEventListener listener) {
        this.listener = listener;
    }

    public void dispatch(StateEvent event) {
        listener.onEvent(event);
        synchronized (lock) {
            --pendingCount;
        }
    }
}
