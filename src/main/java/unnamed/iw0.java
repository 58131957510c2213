/*
 * Reached when a decryption outcome is none of the known kinds.
 */
package unnamed;

public final class iw0 {
    private iw0() {
    }

    public static void b() {
        throw new IllegalStateException("no branch for this outcome");
    }
}
