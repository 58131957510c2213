/*
 * Handles the framework's answer to a key event sent over the key event channel.
 */
package unnamed;

public interface ReplyHandler {
    void handleKeyEventReply(Object response);
}
