/*
 * A call queued for a connected service (a ManagerEntry): settles its outcome through onStatus or
 * onException, runs against the entry, and tells whether it matches the entry and which features
 * it needs.
 */
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall {
    // The kind of call; no call here reads it.
    public TaskApiCall(int kind) {
    }

    public abstract void onStatus(Status status);

    public abstract void onException(Exception exc);

    public abstract void onDispatch(RemoteClient client, boolean flag);

    public abstract boolean matches(ManagerEntry entry);

    public abstract FeatureInfo[] getFeatures(ManagerEntry entry);

    public abstract void run(ManagerEntry entry) throws DeadObjectException;
}
