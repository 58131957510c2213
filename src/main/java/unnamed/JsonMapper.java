/*
 * Writes values as JSON through a JsonStreamWriter: maps as objects (keys as strings), iterables
 * and arrays as arrays, numbers and booleans as such, null as null, anything else as its string.
 * The given class picks how the value is written; nested values go by their runtime classes.
 * formattingStyle (the indent, empty for compact output) and htmlSafe are the settings writers
 * take from the mapper.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Map;

public final class JsonMapper {
    public final String formattingStyle;
    public final boolean htmlSafe;

    public JsonMapper(String formattingStyle, boolean htmlSafe) {
        this.formattingStyle = formattingStyle;
        this.htmlSafe = htmlSafe;
    }

    public void toJson(Object value, Class type, JsonStreamWriter writer) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (Map.class.isAssignableFrom(type)) {
            writer.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                writer.name(String.valueOf(pair.getKey()));
                toJson(pair.getValue(), runtimeClass(pair.getValue()), writer);
            }
            writer.endObject();
        } else if (Iterable.class.isAssignableFrom(type)) {
            writer.beginArray();
            for (Object item : (Iterable) value) {
                toJson(item, runtimeClass(item), writer);
            }
            writer.endArray();
        } else if (type.isArray()) {
            writer.beginArray();
            for (int index = 0; index < Array.getLength(value); index++) {
                Object item = Array.get(value, index);
                toJson(item, runtimeClass(item), writer);
            }
            writer.endArray();
        } else if (Number.class.isAssignableFrom(type)) {
            writer.value((Number) value);
        } else if (Boolean.class.isAssignableFrom(type)) {
            writer.value((Boolean) value);
        } else {
            writer.value(String.valueOf(value));
        }
    }

    private static Class runtimeClass(Object value) {
        return value == null ? Object.class : value.getClass();
    }
}
