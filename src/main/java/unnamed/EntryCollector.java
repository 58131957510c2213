/*
 * Keeps the manager entry of each API key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryCollector {
    public final Map<ApiKey, ManagerEntry> entries = new ConcurrentHashMap<>();
}
