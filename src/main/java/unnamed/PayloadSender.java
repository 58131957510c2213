/*
 * Sends an encoded message to its target.
 */
package unnamed;

public final class PayloadSender {
    private PayloadSender() {
    }

    public static void send(Object message, PayloadTarget target) {
        target.send(message);
    }
}
