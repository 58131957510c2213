/*
 * Answers a blockStoreRead call: the Block Store's answer maps keys to the bytes stored under them,
 * and the reply gets the bytes under this relay's key as text, or null when nothing is stored.
 */
package unnamed;

import java.util.Map;

public final class KeyedResultRelay {
    public final int kind;
    public final String key;
    public final MethodResult reply;

    public KeyedResultRelay(int kind, String key, MethodResult reply) {
        this.kind = kind;
        this.key = key;
        this.reply = reply;
    }

    public void handle(Object value) {
        byte[] bytes = value == null ? null : (byte[]) ((Map) value).get(key);
        // Decoded with the charset blockStoreSave encoded the words with.
        reply.success(bytes == null ? null : new String(bytes, CharsetConstants.DEFAULT));
    }
}
