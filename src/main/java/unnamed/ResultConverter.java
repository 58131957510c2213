/*
 * Turns a billing result into the map the Dart side reads: responseCode and debugMessage.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResultConverter {
    private ResultConverter() {
    }

    public static Map<String, Object> convert(ResultCode result) {
        Map<String, Object> map = new HashMap<>();
        map.put("responseCode", result.responseCode);
        map.put("debugMessage", result.debugMessage);
        return map;
    }
}
