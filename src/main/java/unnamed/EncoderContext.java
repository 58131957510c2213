/*
 * Context that encoders write into: records each field written, in order, under its FieldSpec.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EncoderContext {
    // Field descriptor -> value, in the order the fields were added.
    public final LinkedHashMap<FieldSpec, Object> fields = new LinkedHashMap<>();

    public EncoderContext add(FieldSpec descriptor, Object value) {
        fields.put(descriptor, value);
        return this;
    }
}
