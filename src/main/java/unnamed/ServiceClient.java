/*
 * A client of a remote service reached through a binder. getRemoteService connects it, getService() gives
 * the service's proxy while it is connected, and disconnect drops the proxy. It needs no sign-in
 * and asks for no scopes.
 */
package unnamed;

import android.os.IBinder;

import java.util.Collections;
import java.util.Set;

public final class ServiceClient extends com.google.android.gms.common.internal.BaseGmsClient implements Client {
    public final IBinder binder;
    public final String descriptor;
    private RemoteService service;

    public ServiceClient(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public synchronized Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public synchronized void getRemoteService(ConnectionCallbacks accountAccessor, Set scopes) {
        service = new RemoteService(binder, descriptor);
    }

    @Override
    public Set getScopes() {
        return Collections.emptySet();
    }

    @Override
    public synchronized void disconnect(String reason) {
        service = null;
    }
}
