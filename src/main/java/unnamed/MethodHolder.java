/*
 * A remote call: runs against the service client and settles the task source.
 */
package unnamed;

import android.os.RemoteException;

public interface MethodHolder {
    void accept(Object client, TaskSource source) throws RemoteException;
}
