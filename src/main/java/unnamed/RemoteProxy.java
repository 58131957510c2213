/*
 * The local end of a remote interface: its binder and the interface descriptor calls are sent with.
 */
package unnamed;

import android.os.IBinder;

public class RemoteProxy {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
