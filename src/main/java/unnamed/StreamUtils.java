/*
 * Reads what is left of a stream into one byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        // Capacity is the stream's own estimate of its readable bytes, at least 8192; the output
        // grows past that if more arrives.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(input.available(), 8192));
        byte[] buffer = new byte[8192];
        int count;
        // Only the -1 that read returns at end of stream stops the loop.
        while ((count = input.read(buffer)) >= 0) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }
}
