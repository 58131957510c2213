/*
 * A component container holding its components by qualified type.
 */
package unnamed;

import java.util.Map;

public final class ComponentMap implements ComponentContainer {
    private final Map<QualifiedType, Object> components;

    public ComponentMap(Map<QualifiedType, Object> components) {
        this.components = components;
    }

    // The component registered under key, or null.
    public Object get(QualifiedType key) {
        return components.get(key);
    }
}
