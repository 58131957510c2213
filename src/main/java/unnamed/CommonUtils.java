/*
 * Hashing and text helpers of PlatformPricingPhase.
 */
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    // Folds value into hash and multiplies by factor, ready for the next field.
    public static int addHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    // Appends value and end, and returns the builder's text.
    public static String appendAndFinish(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
