/*
 * An I/O failure while writing JSON, passed on unchecked.
 */
package unnamed;

public final class JsonIoException extends RuntimeException {
    public JsonIoException(Throwable cause) {
        super(cause);
    }
}
