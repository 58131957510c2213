/*
 * UTF-8 text to and from the ByteBuffers that carry channel messages.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class rw2 {
    private rw2() {
    }

    // Reads the buffer's remaining bytes as UTF-8.
    public static String c(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // A direct buffer holding the text's UTF-8 bytes, positioned at its start.
    public static ByteBuffer d(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }
}
