/*
 * Carries outbound messages for a MessageClient or MessageService; given to them by their owner.
 */
package unnamed;

public interface MessageTransport {
    void send(OutboundMessage message);
}
