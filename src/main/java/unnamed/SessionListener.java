/*
 * Hears the events of one session.
 */
package unnamed;

public interface SessionListener {
    void onEvent(SessionEvent event);
}
