/*
 * Map builders: of makes an ordered map from key-value pairs, merge adds one map's entries to a
 * copy of another.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    // Later pairs replace earlier ones with the same key.
    public static LinkedHashMap of(KeyValue... entries) {
        LinkedHashMap map = new LinkedHashMap(entries.length * 2);
        for (KeyValue entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }

    // A new map: the entries of first, then those of second, which win on equal keys.
    public static LinkedHashMap merge(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }
}
