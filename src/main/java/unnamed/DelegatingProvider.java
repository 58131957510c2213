/*
 * Provider whose target is attached after it is created (to break cycles between providers):
 * provide forwards to the target, which can be set only once.
 */
package unnamed;

public final class DelegatingProvider implements ValueProvider {
    private ValueProvider delegate;

    // The kind is not needed to forward.
    public DelegatingProvider(int kind) {
    }

    public static void setDelegate(DelegatingProvider provider, ValueProvider delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        if (provider.delegate != null) {
            throw new IllegalStateException("delegate already set");
        }
        provider.delegate = delegate;
    }

    @Override
    public Object provide() {
        if (delegate == null) {
            throw new IllegalStateException("delegate not set");
        }
        return delegate.provide();
    }
}
