/*
 * Descriptor of one encoded field: its name and its property map (annotation class -> value,
 * such as FieldTag.class -> the field's tag).
 */
package unnamed;

import java.util.Map;

public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "FieldSpec{name=" + name + ", properties=" + properties + "}";
    }
}
