/*
 * Argument checks.
 */
package unnamed;

public final class ArgChecks {
    private ArgChecks() {
    }

    // Throws IllegalArgumentException with the message when the text is null or empty.
    public static String checkNotEmpty(String text, String message) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }
}
