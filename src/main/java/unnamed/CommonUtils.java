/*
 * Helpers for hash codes and text forms of value types.
 */
package unnamed;

public final class CommonUtils {
    private CommonUtils() {}

    // Adds the value's hash (0 for null) to result, then multiplies by multiplier.
    public static int addHash(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static void appendAll(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }

    // Appends the value and the closing text, and gives the finished text.
    public static String appendAndFinish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
