/*
 * An error answer to a channel call: its code, message and details.
 */
package unnamed;

public final class ot0 extends RuntimeException {
    public final String code;
    public final Object details;

    public ot0(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
