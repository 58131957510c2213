/*
 * The service end of a message connection: its transport, and whether it is connected (read when
 * a job runs, to pick the job or its fallback).
 */
package unnamed;

public final class MessageService {
    public final MessageTransport transport;
    public volatile boolean connected;

    public MessageService(MessageTransport transport) {
        this.transport = transport;
    }
}
