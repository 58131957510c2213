/*
 * Joins a number into a message.
 */
package unnamed;

public final class ComponentRegistry2 {
    private ComponentRegistry2() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
