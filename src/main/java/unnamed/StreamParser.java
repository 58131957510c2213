/*
 * Parses a document from a stream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface StreamParser {
    Object parseXml(Uri uri, LoadableStream stream) throws IOException;
}
