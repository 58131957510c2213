/*
 * Receives result events.
 */
package unnamed;

public interface ResultDispatcher {
    void onEvent(ResultEvent event);
}
