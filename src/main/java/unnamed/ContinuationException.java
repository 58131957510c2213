/*
 * Thrown by a continuation to fail its result task with the cause it wraps.
 */
package unnamed;

public final class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
