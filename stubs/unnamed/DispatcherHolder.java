/*
 * Stand-in for the coroutine runtime's main dispatcher (outside code): posts each block to the
 * main looper.
 */
package unnamed;

public final class DispatcherHolder {
    public static final DispatcherRef main = new DispatcherRef(MainExecutors.main);

    private DispatcherHolder() {
    }
}
