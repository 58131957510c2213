/*
 * A client of a remote service that a connection is made for.
 */
package unnamed;

import java.util.Set;

public interface Client {
    boolean requiresSignIn();

    void getRemoteService(ConnectionCallbacks accountAccessor, Set scopes);

    Set getScopes();

    void disconnect(String reason);
}
