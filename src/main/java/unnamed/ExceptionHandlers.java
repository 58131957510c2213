/*
 * Reports an exception that a task threw and nothing caught: to the current thread's uncaught
 * exception handler, as the context holds no handler of its own.
 */
package unnamed;

public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handleException(EmptyContext context, Throwable thrown) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, thrown);
    }
}
