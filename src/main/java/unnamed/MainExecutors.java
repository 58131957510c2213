/*
 * The shared executors: main runs task listeners on the main thread.
 */
package unnamed;

public final class MainExecutors {

    public static final MainThreadExecutor main = new MainThreadExecutor();

    private MainExecutors() {
    }
}
