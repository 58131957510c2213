/*
 * Why a credential request failed; code tells the kind of failure (2: no provider).
 */
package unnamed;

public final class ReadException extends Exception {
    public final int code;

    public ReadException(String message, int code) {
        super(message);
        this.code = code;
    }
}
