/*
 * Map helpers. (Area 2 owns this class; here only the members the encoders call.)
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {}

    // A new mutable map holding the one entry key -> value.
    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    // A read-only view of the map.
    public static Map unmodifiable(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
