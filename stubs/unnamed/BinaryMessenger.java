/*
 * Stand-in for the Flutter engine's binary messenger: channel messages travel as ByteBuffers
 * between two joined ends, the platform end and its peer, the Dart end (played by the start or
 * a test, since the Dart code is not here). A message sent on one end goes to the handler that
 * the other end set for that channel; with none set, the reply is null, as the engine answers
 * a channel nobody listens on.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BinaryMessenger {

    /**
     * Receives the messages of one channel; answers each exactly once through reply.
     */
    public interface MessageHandler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    public interface Reply {
        void reply(ByteBuffer reply);
    }

    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();

    public final BinaryMessenger peer;

    public BinaryMessenger() {
        this.peer = new BinaryMessenger(this);
    }

    private BinaryMessenger(BinaryMessenger peer) {
        this.peer = peer;
    }

    // A null handler removes the channel's handler.
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    // Delivers message to the other end's handler for channel; callback may be null.
    public void send(String channel, ByteBuffer message, Reply callback) {
        MessageHandler handler = peer.handlers.get(channel);
        Reply reply = callback != null ? callback : ignored -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onMessage(message, reply);
    }
}
