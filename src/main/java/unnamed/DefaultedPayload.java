/*
 * An encoded payload sent with a default text.
 */
package unnamed;

public final class DefaultedPayload {
    public final Object payload;
    public final String defaultText;

    public DefaultedPayload(Object payload, String defaultText) {
        this.payload = payload;
        this.defaultText = defaultText;
    }
}
