/*
 * Stand-in for CameraX's config option (outside code, an AAR not served as a jar): a key naming one
 * setting of a use-case config by its id, the class of its value and an optional token.
 */
package unnamed;

public final class ConfigOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public ConfigOption(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }
}
