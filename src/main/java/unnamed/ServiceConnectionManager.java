/*
 * A connection to a remote service that requests are sent to over a messenger. state: 0 not
 * bound, 1 binding, 2 connected, 3 unbinding after going idle, 4 failed. Requests wait in queued
 * until the connection is up, and in pendingRequests, by id, until they are answered. Its monitor
 * guards everything.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;

public final class ServiceConnectionManager {
    public int state;
    public RemoteClient messenger;
    public final ClientSettings client;
    public final ArrayDeque<PendingRequest> queued = new ArrayDeque<>();
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    public ServiceConnectionManager(ClientSettings client) {
        this.client = client;
    }

    // Fails every waiting request with the reason and leaves the connection failed.
    public synchronized void fail(String reason) {
        state = 4;
        RequestException failure = new RequestException(reason, null);
        for (PendingRequest request : queued) {
            request.fail(failure);
        }
        queued.clear();
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(failure);
        }
        pendingRequests.clear();
    }

    // A connected manager with no request left waiting unbinds.
    public synchronized void unbindIfIdle() {
        if (state == 2 && queued.isEmpty() && pendingRequests.size() == 0) {
            state = 3;
        }
    }

    // Sends the queued requests over the messenger, each as a message whose arg1 is its id.
    public synchronized void sendQueued() {
        while (state == 2 && !queued.isEmpty()) {
            PendingRequest request = queued.poll();
            pendingRequests.put(request.requestId, request);
            Message message = Message.obtain();
            message.arg1 = request.requestId;
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                fail(e.getMessage());
            }
        }
    }
}
