/*
 * The charset that request bodies are written in: UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
