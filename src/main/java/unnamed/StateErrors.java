/*
 * Throws the IllegalStateException of a call made in the wrong state.
 */
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
