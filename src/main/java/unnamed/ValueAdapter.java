/*
 * Writes values of one type to a JSON stream.
 */
package unnamed;

import java.io.IOException;

public abstract class ValueAdapter {
    public abstract void write(JsonStreamWriter out, Object value) throws IOException;
}
