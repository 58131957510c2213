/*
 * Makes tasks.
 */
package unnamed;

public final class l45 {
    private l45() {
    }

    // A task already complete with result.
    public static g13 e(Object result) {
        return new g13(result);
    }
}
