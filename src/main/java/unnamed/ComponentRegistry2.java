/*
 * Describes types with a spec and registers the descriptions; also joins a number into a message.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ComponentRegistry2 {
    // Every description registered, in order.
    public static final List<Map.Entry<Class, Object>> REGISTERED = new ArrayList<>();

    private ComponentRegistry2() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static Map.Entry<Class, Object> describe(Class type, Object spec) {
        return new AbstractMap.SimpleImmutableEntry<>(type, spec);
    }

    public static Map.Entry<Class, Object> withProperty(Class type, Object spec) {
        return describe(type, spec);
    }

    public static Map.Entry<Class, Object> withTagProperty(Class type, Object spec) {
        return describe(type, spec);
    }

    public static void register(Map.Entry<Class, Object> description) {
        synchronized (REGISTERED) {
            REGISTERED.add(description);
        }
    }

    public static void build(Map.Entry<Class, Object> description) {
        register(description);
    }
}
