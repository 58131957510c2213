/*
 * A Writer that appends everything written to an Appendable, such as a StringBuilder.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Forwards every write to an Appendable; flush and close do nothing, so writing after close still
 * appends.
 */
public final class AppendableWriter extends Writer {
    private final Appendable appendable;

    public AppendableWriter(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        // Builds a String of just the length chars from offset, so one append call gets the slice.
        appendable.append(new String(chars, offset, length));
    }

    @Override
    public void write(int c) throws IOException {
        appendable.append((char) c);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
