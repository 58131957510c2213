/*
 * Provider of one binding, chosen by id: provide gives what the id stands for from the root
 * component. The kind and the holder of the provider set are kept for the bindings that need
 * them.
 */
package unnamed;

public final class SwitchingProvider implements ValueProvider {
    public final int id;
    public final int kind;
    public final RootComponent root;
    public final ProviderHolder holder;

    public SwitchingProvider(int id, int kind, RootComponent root, ProviderHolder holder) {
        this.id = id;
        this.kind = kind;
        this.root = root;
        this.holder = holder;
    }

    @Override
    public Object provide() {
        return root.get(id);
    }
}
