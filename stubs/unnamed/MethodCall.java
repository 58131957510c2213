/*
 * Stand-in for the Flutter embedding's method call: a method name and its arguments, as decoded
 * by the method codec (MethodCodec). The constructor takes the arguments first, as the app's
 * codec builds it.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class MethodCall {

    public final String method;

    public final Object arguments;

    public MethodCall(Object arguments, String method) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The argument under key when the arguments are a map or a JSON object; null when there are
     * none. Any other arguments type has no keys and throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            return (T) (value == JSONObject.NULL ? null : value);
        }
        throw new ClassCastException();
    }
}
