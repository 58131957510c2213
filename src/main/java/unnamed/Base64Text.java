/*
 * Decodes the standard, padded Base64 text that the chat API uses for keys, nonces and
 * ciphertexts.
 */
package unnamed;

import java.util.Base64;

public final class Base64Text {
    private Base64Text() {
    }

    // Throws IllegalArgumentException for text that is not Base64.
    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
