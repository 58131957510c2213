/*
 * A messenger to a remote service, made from the binder the service was bound with. Only a
 * messenger's binder is taken: any other interface, or one whose descriptor can't be read, fails
 * with RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class RemoteClient {
    public final Messenger messenger;

    public RemoteClient(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
