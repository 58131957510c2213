/*
 * Stand-in for the Flutter embedding's method call handler: serves the calls that arrive on one
 * channel. The app's handlers throw checked exceptions, which the channel answers as an
 * error.
 */
package unnamed;

public interface MethodCallHandler {

    void onMethodCall(MethodCall call, MethodResult result) throws Exception;
}
