/*
 * Why a request to a remote service failed.
 */
package unnamed;

public final class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
