/*
 * Writes JSON values as text to a Writer. Minimal version for NumberTypeAdapter (null and whole
 * numbers); the dispatch code owns the full one.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class JsonStreamWriter {
    private final Writer out;

    public JsonStreamWriter(Writer out) {
        this.out = out;
    }

    public JsonStreamWriter nullValue() throws IOException {
        this.out.write("null");
        return this;
    }

    public JsonStreamWriter value(long value) throws IOException {
        this.out.write(Long.toString(value));
        return this;
    }
}
