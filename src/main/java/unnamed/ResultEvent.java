/*
 * One result that a ResultDispatcher receives.
 */
package unnamed;

public interface ResultEvent {
}
