/*
 * Encodes a timed text sample to bytes: its format and its text, each as modified UTF-8 with a
 * length prefix (DataOutputStream.writeUTF), so a reader gets both back with readUTF.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class SampleCodec {
    private SampleCodec() {
    }

    public static byte[] encode(String data, String format) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(format);
            out.writeUTF(data);
        } catch (IOException e) {
            // A byte array stream does not fail.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
