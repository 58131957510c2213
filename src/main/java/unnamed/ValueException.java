/*
 * Thrown when a value cannot be used.
 */
package unnamed;

public class ValueException extends RuntimeException {
    public ValueException(String message) {
        super(message);
    }
}
