/*
 * ValueException subclass whose only constructor passes a message to the superclass.
 */
package unnamed;

public final class IllegalValueException extends ValueException {
    public IllegalValueException(String message) {
        super(message);
    }
}
