/*
 * UTF-8 text to and from the ByteBuffers that carry channel messages.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class Utf8Buffers {
    private Utf8Buffers() {
    }

    // Reads the buffer's remaining bytes as UTF-8.
    public static String toText(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // A direct buffer holding the text's UTF-8 bytes, positioned at its start.
    public static ByteBuffer toBuffer(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }
}
