/*
 * Wrapper message holding one messaging client event; MessagingClientEventEncoder writes the
 * event as its only field.
 */
package unnamed;

public final class MessagingClientEventHolder {
    public final Object event;

    public MessagingClientEventHolder(Object event) {
        this.event = event;
    }
}
