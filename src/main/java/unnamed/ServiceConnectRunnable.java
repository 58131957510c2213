/*
 * Follows a connection's setup: sends the requests that waited for it.
 */
package unnamed;

public final class ServiceConnectRunnable implements Runnable {
    public final ServiceConnectionManager manager;
    public final int kind;

    public ServiceConnectRunnable(ServiceConnectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.sendQueued();
    }
}
