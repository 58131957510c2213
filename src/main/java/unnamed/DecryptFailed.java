/*
 * Outcome of opening an envelope: it was read but did not open (wrong key or corrupt).
 */
package unnamed;

public final class DecryptFailed {
    public static final DecryptFailed INSTANCE = new DecryptFailed();

    private DecryptFailed() {
    }
}
