/*
 * One client's connection to its service as its manager tracks it: the client, the manager and the
 * key its entry is kept under, whether it is connected, and the account accessor and scopes that a
 * client requiring sign-in gets its service with.
 */
package unnamed;

import java.util.Set;

public final class ConnectionHolder {
    public final Client client;
    public final EntryCollector manager;
    public final ApiKey key;
    public boolean connected;
    public ConnectionCallbacks accountAccessor;
    public Set scopes;

    public ConnectionHolder(Client client, EntryCollector manager, ApiKey key) {
        this.client = client;
        this.manager = manager;
        this.key = key;
    }
}
