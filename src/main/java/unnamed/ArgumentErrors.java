/*
 * Rejects an invalid argument with the given message.
 */
package unnamed;

public final class ArgumentErrors {

    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
