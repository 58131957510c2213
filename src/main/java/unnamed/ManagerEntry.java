/*
 * A manager's entry for one API: the client calls run on, the listener registrations made through
 * it by key, and the last connection failure it was told of.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ManagerEntry {
    public final Object client;
    public final Map<Object, Object> listeners = new HashMap<>();
    public ConnectionResult lastFailure;
    public Exception lastException;

    public ManagerEntry(Object client) {
        this.client = client;
    }

    public synchronized void onConnectionFailed(ConnectionResult result, Exception exception) {
        this.lastFailure = result;
        this.lastException = exception;
    }
}
