/*
 * Stand-in for the Flutter embedding's method result: how a handler answers one method call,
 * exactly once, and how a call invoked on the Dart side is answered back.
 */
package unnamed;

public interface MethodResult {

    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
