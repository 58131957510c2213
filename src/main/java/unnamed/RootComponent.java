/*
 * The root (application) component that the providers draw on: gives the object that a binding
 * id stands for. The generated component that builds a ProviderHolder hands it in.
 */
package unnamed;

public interface RootComponent {
    Object get(int id);
}
