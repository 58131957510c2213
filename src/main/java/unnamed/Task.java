/*
 * An asynchronous operation that completes once, with a result, an exception or cancellation.
 */
package unnamed;

public interface Task {
}
