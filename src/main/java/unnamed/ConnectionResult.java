/*
 * The outcome of connecting a client to its service: status code 0 is success, any other code a
 * failure (10: developer error).
 */
package unnamed;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
