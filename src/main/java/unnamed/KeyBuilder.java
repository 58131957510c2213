/*
 * The fields a KeyRecord is built from: key, type, label and kind.
 */
package unnamed;

public final class KeyBuilder {
    public Object key;
    public Object type;
    public Object label;
    public Object kind;
}
