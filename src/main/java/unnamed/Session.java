/*
 * A session known by its id, with the listener (or none) that hears its events.
 */
package unnamed;

public final class Session {
    private final String id;
    private final SessionListener listener;

    public Session(String id, SessionListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public SessionListener getListener() {
        return listener;
    }
}
