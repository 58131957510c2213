/*
 * Cancels the running video compression: the compressor stops at its next check of cancelled.
 */
package unnamed;

public final class CompressionCanceller {

    public static volatile boolean cancelled;

    private CompressionCanceller() {
    }

    public static void cancel() {
        cancelled = true;
    }
}
