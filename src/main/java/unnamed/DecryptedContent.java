/*
 * An opened message: the content type and the body that the envelope held.
 */
package unnamed;

public final class DecryptedContent {
    public final String contentType;
    public final String body;

    public DecryptedContent(String contentType, String body) {
        this.contentType = contentType;
        this.body = body;
    }
}
