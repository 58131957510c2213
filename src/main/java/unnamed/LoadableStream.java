/*
 * A stream of loaded content that a parser reads.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class LoadableStream extends FilterInputStream {
    public LoadableStream(InputStream in) {
        super(in);
    }
}
