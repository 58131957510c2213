/*
 * A message for a MessageSender: its text, which MessageCodec.encode turns into bytes.
 */
package unnamed;

public final class OutgoingMessage {
    public final String text;

    public OutgoingMessage(String text) {
        this.text = text;
    }
}
