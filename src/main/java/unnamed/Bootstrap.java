/*
 * Start-up of the library core: initialize marks it started (counting the calls), and builder
 * wraps a lazy value whose build gives that value.
 */
package unnamed;

public final class Bootstrap {
    public static int initializations;

    private final LazyValue value;

    private Bootstrap(LazyValue value) {
        this.value = value;
    }

    public static synchronized void initialize() {
        initializations++;
    }

    public static Bootstrap builder(LazyValue value) {
        return new Bootstrap(value);
    }

    public Object build() {
        return value.provide();
    }
}
