/*
 * Stand-in for the coroutine launcher (outside code): launch hands the block to the scope's
 * dispatcher. The context and start mode are the defaults here (null, as the default mask says),
 * so the block runs once, as soon as the dispatcher gets to it.
 */
package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    public static void launch(Scopes scope, Object context, Object start, Runnable block, int defaultsMask) {
        scope.dispatcher.executor.execute(block);
    }
}
