/*
 * Stand-in for a coroutine scope (outside code): the dispatcher that the blocks launched in it run
 * on.
 */
package unnamed;

public final class Scopes {
    public final DispatcherRef dispatcher;

    private Scopes(DispatcherRef dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static Scopes of(DispatcherRef dispatcher) {
        return new Scopes(dispatcher);
    }
}
