/*
 * Writes JSON tokens to a Writer. The formatting style is the indent (empty: compact output);
 * htmlSafe escapes the characters that matter inside HTML; with serializeNulls off, an object
 * member whose value is null is left out; LEGACY_STRICT refuses NaN and infinite numbers.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public final class JsonStreamWriter {
    private final Writer out;
    private String indent = "";
    private JsonStrictness strictness;
    public boolean htmlSafe;
    public boolean serializeNulls = true;
    // One entry per open object or array: whether it holds an element yet.
    private final ArrayList<Boolean> scopes = new ArrayList<>();
    private String deferredName;

    public JsonStreamWriter(Writer out) {
        this.out = out;
    }

    public void setFormattingStyle(String indent) {
        this.indent = indent;
    }

    public void setStrictness(JsonStrictness strictness) {
        this.strictness = strictness;
    }

    public void beginObject() throws IOException {
        open('{');
    }

    public void endObject() throws IOException {
        close('}');
    }

    public void beginArray() throws IOException {
        open('[');
    }

    public void endArray() throws IOException {
        close(']');
    }

    // The name is written with the value that follows it.
    public void name(String name) {
        deferredName = name;
    }

    public void value(String value) throws IOException {
        if (value == null) {
            nullValue();
            return;
        }
        beforeValue();
        string(value);
    }

    public void value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
    }

    public void value(Number value) throws IOException {
        double number = value.doubleValue();
        if (strictness == JsonStrictness.LEGACY_STRICT && (Double.isNaN(number) || Double.isInfinite(number))) {
            throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
        }
        beforeValue();
        out.write(value.toString());
    }

    public void nullValue() throws IOException {
        if (deferredName != null && !serializeNulls) {
            deferredName = null;
            return;
        }
        beforeValue();
        out.write("null");
    }

    private void open(char bracket) throws IOException {
        beforeValue();
        out.write(bracket);
        scopes.add(Boolean.FALSE);
    }

    private void close(char bracket) throws IOException {
        boolean filled = scopes.remove(scopes.size() - 1);
        if (filled) {
            newline();
        }
        out.write(bracket);
    }

    // Writes the separator before an element of the open object or array, and its pending name.
    private void beforeValue() throws IOException {
        int last = scopes.size() - 1;
        if (last >= 0) {
            if (scopes.get(last)) {
                out.write(',');
            }
            scopes.set(last, Boolean.TRUE);
            newline();
        }
        if (deferredName != null) {
            string(deferredName);
            out.write(indent.isEmpty() ? ":" : ": ");
            deferredName = null;
        }
    }

    private void newline() throws IOException {
        if (indent.isEmpty()) {
            return;
        }
        out.write('\n');
        for (int level = 0; level < scopes.size(); level++) {
            out.write(indent);
        }
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int index = 0; index < value.length(); index++) {
            char c = value.charAt(index);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c == '\n') {
                out.write("\\n");
            } else if (c == '\t') {
                out.write("\\t");
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029'
                    || (htmlSafe && (c == '<' || c == '>' || c == '&' || c == '=' || c == '\''))) {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
