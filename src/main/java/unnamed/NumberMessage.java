/*
 * Joins a number into a message.
 */
package unnamed;

public final class NumberMessage {
    private NumberMessage() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
