/*
 * A manager's entry for one API: the client calls run on, the listener registrations made through
 * it by key, and the last connection failure it was told of.
 */
package unnamed;

import java.util.HashMap;

public class ManagerEntry {
    public Object client;
    public final HashMap listeners = new HashMap();
    public ConnectionResult lastFailure;
    public Exception lastException;

    public synchronized void onConnectionFailed(ConnectionResult result, Exception exception) {
        this.lastFailure = result;
        this.lastException = exception;
    }
}
