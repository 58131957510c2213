/*
 * Stand-in for the credential manager's callback (outside code): the app that asks for a
 * credential hands it in and is told here when the request fails.
 */
package unnamed;

public interface SignInCallback {
    void onError(Exception error);
}
