/*
 * An event addressed to a session, handed to the session's listener as it is.
 */
package unnamed;

public final class SessionEvent {
}
