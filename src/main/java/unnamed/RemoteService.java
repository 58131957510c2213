/*
 * The proxy of the remote service a ServiceClient talks to.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteService extends RemoteProxy {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
