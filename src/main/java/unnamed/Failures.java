/*
 * Failure helpers.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    /**
     * Never returns normally: every call throws IllegalArgumentException carrying the given
     * message.
     */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
