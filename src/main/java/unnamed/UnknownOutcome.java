/*
 * Reached when a decryption outcome is none of the known kinds.
 */
package unnamed;

public final class UnknownOutcome {
    private UnknownOutcome() {
    }

    public static void fail() {
        throw new IllegalStateException("no branch for this outcome");
    }
}
