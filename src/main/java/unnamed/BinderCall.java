/*
 * One call on a remote service: run with the client that holds the connection and the completion
 * source that gets its outcome.
 */
package unnamed;

public interface BinderCall {
    void accept(Object client, Object source);
}
