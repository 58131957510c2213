/*
 * Holds a registered listener and the key it is registered under; both are cleared when the
 * listener is removed.
 */
package unnamed;

public final class ListenerRef {
    public Object listener;
    public Object key;

    public ListenerRef(Object listener, Object key) {
        this.listener = listener;
        this.key = key;
    }
}
