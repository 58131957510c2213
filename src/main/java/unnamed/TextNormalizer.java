/*
 * Trims text: white space at both ends, or one character repeated at the end.
 */
package unnamed;

public final class TextNormalizer {
    private TextNormalizer() {
    }

    // Leading and trailing white space removed, as Character.isWhitespace decides.
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    // Every trailing occurrence of the character removed: "https://a//" with '/' gives "https://a".
    public static String stripTrailing(String text, char trailing) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == trailing) {
            end--;
        }
        return text.substring(0, end);
    }
}
