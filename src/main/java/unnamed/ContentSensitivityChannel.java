/*
 * The sensitive-content channel: calls on it go to its handler, while one is set.
 */
package unnamed;

public final class ContentSensitivityChannel {
    public ContentSensitivityHandler handler;

    public ContentSensitivityChannel(ContentSensitivityHandler handler) {
        this.handler = handler;
    }
}
