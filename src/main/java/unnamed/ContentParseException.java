/*
 * Loaded content that could not be parsed.
 */
package unnamed;

import java.io.IOException;

/**
 * An IOException for loaded content that failed to parse, keeping the failure as its cause;
 * malformed supplies the text "Malformed content" when no message is given.
 */
public final class ContentParseException extends IOException {
    public ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ContentParseException malformed(String message, Throwable cause) {
        return new ContentParseException(message == null ? "Malformed content" : message, cause);
    }
}
