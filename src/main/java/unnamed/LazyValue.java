/*
 * A value made on first use from its source and then kept: every later provide gives the same
 * object. EMPTY holds no value (null).
 */
package unnamed;

public final class LazyValue implements ValueProvider {
    public static final LazyValue EMPTY = new LazyValue(null);

    private ValueProvider source;
    private volatile boolean initialized;
    private Object value;

    public LazyValue(ValueProvider source) {
        this.source = source;
        this.initialized = source == null;
    }

    @Override
    public Object provide() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = source.provide();
                    initialized = true;
                    // The source is no longer needed once the value is kept.
                    source = null;
                }
            }
        }
        return value;
    }
}
