/*
 * Stand-in for the Flutter side's event target as MainActivity sees it: send(method, arguments,
 * callback) invokes a method on the Dart side. InvokeChannel implements it.
 */
package unnamed;

public interface EventSink {

    void send(String method, Object arguments, MethodResult callback);
}
