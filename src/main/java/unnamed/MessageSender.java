/*
 * Sends encoded messages over a channel of the messenger: send only tells the callback when the
 * message went out, sendWithReply hands it the answer. The messenger that owns the channel gives
 * the sender.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageSender {
    void send(ByteBuffer message, SendCallback callback);

    void sendWithReply(ByteBuffer message, ReplyCallback callback);
}
