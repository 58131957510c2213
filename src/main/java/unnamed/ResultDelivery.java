/*
 * Delivers a converted result to its sink.
 */
package unnamed;

public final class ResultDelivery {
    private ResultDelivery() {
    }

    public static void deliver(Object result, ResultSink sink) {
        sink.success(result);
    }
}
