/*
 * Outcome of opening an envelope: the envelope could not be read.
 */
package unnamed;

public final class ParseFailed {
    public static final ParseFailed INSTANCE = new ParseFailed();

    private ParseFailed() {
    }
}
