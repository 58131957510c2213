/*
 * Wraps throwables in Failure values, and rethrows the stored throwable when a result turns out to
 * be one.
 */
package unnamed;

public abstract class ResultFailures {
    public static final Failure createFailure(Throwable error) {
        // Dereferencing error makes a null argument fail here with a NullPointerException.
        error.getClass();
        return new Failure(error);
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Failure) {
            throw ResultFailures.<RuntimeException>sneakyThrow(((Failure) obj).exception);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
