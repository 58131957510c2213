/*
 * Joins string parts in order; a null part reads "null", as string templates write it.
 */
package unnamed;

public final class StringJoinHelper {
    private StringJoinHelper() {
    }

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concat(String... parts) {
        return builderOf(parts).toString();
    }
}
