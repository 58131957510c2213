/*
 * Thrown when a media stream holds a value its format does not allow.
 */
package unnamed;

import java.io.IOException;

public final class MalformedStreamException extends IOException {
    public MalformedStreamException(String message) {
        super(message);
    }

    public static MalformedStreamException malformed(String message) {
        return new MalformedStreamException(message);
    }
}
