/*
 * A component container holding its components by qualified type.
 */
package unnamed;

import java.util.Map;

public final class ve implements zz {
    private final Map<db2, Object> components;

    public ve(Map<db2, Object> components) {
        this.components = components;
    }

    // The component registered under key, or null.
    public Object h(db2 key) {
        return components.get(key);
    }
}
