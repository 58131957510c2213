/*
 * Reads optional string fields of org.json objects.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonFields {
    private JsonFields() {
    }

    // A missing key or a JSON null gives null; any other value is given as a string.
    public static String stringOrNull(JSONObject object, String key) {
        if (!object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optString(key);
    }
}
