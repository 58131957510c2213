/*
 * Asks the Block Store for the bytes under some keys, or under every key.
 */
package unnamed;

import java.util.List;

public final class StoreReadRequest {
    public final List<String> keys;
    public final boolean readAll;

    public StoreReadRequest(List<String> keys, boolean readAll) {
        this.keys = keys;
        this.readAll = readAll;
    }
}
