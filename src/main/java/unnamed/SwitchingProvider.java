/*
 * Provider of one binding, chosen by id: provide gives what the id stands for from the root
 * component. The kind and the holder of the provider set are not needed for that.
 */
package unnamed;

public final class SwitchingProvider implements ValueProvider {
    public final int id;
    public final RootComponent root;

    public SwitchingProvider(int id, int kind, RootComponent root, ProviderHolder holder) {
        this.id = id;
        this.root = root;
    }

    @Override
    public Object provide() {
        return root.get(id);
    }
}
