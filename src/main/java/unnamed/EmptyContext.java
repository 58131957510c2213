/*
 * A context that holds nothing.
 */
package unnamed;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
