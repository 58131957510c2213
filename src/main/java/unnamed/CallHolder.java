/*
 * The pair of remote calls of a listener registration: the one that registers it and the one
 * that removes it (each a MethodHolder).
 */
package unnamed;

public final class CallHolder {
    public final Object registerCall;
    public final Object unregisterCall;

    public CallHolder(Object registerCall, Object unregisterCall) {
        this.registerCall = registerCall;
        this.unregisterCall = unregisterCall;
    }
}
