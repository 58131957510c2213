/*
 * Why saving a credential failed; code tells the kind of failure (3: no provider, 5: not supported
 * on the device).
 */
package unnamed;

public final class SaveException extends Exception {
    public final int code;

    public SaveException(String message, int code) {
        super(message);
        this.code = code;
    }
}
