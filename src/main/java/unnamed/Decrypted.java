/*
 * Outcome of opening an envelope: it opened, with this content.
 */
package unnamed;

public final class Decrypted {
    public final DecryptedContent content;

    public Decrypted(DecryptedContent content) {
        this.content = content;
    }
}
