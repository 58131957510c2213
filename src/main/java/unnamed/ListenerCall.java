/*
 * Carries one listener registration or removal to a ManagerEntry and settles a TaskSource with the
 * outcome. The mode field picks the path: mode 0 holds a Registration to add, and mode 1 holds a
 * RegistrationKey to remove. Both matches and execute read target under that mode. run wraps
 * execute so that remote failures become Status failures on the completion source, and a dead
 * binder is also rethrown to the caller.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ListenerCall extends TaskApiCall {
    /**
     * 0 means target is a Registration and 1 means it is a RegistrationKey; every cast of target
     * relies on this pairing.
     */
    public int mode;
    public Object target;
    public final TaskSource completionSource;

    public ListenerCall(int kind, TaskSource completionSource) {
        super(kind);
        this.completionSource = completionSource;
    }

    public ListenerCall(Registration target, TaskSource completionSource) {
        this(3, completionSource);
        this.mode = 0;
        this.target = target;
    }

    public ListenerCall(RegistrationKey key, TaskSource taskCompletionSource) {
        super(4);
        this.completionSource = taskCompletionSource;
        this.mode = 1;
        this.target = key;
    }

    private final void dispatchRegistration(RemoteClient client, boolean flag) {}

    private final void dispatchRemoval(RemoteClient client, boolean flag) {}

    @Override // unnamed.TaskApiCall
    public final void onStatus(Status status) {
        this.completionSource.fail(new StatusException(status));
    }

    @Override // unnamed.TaskApiCall
    public final void onException(Exception exc) {
        this.completionSource.fail(exc);
    }

    @Override // unnamed.TaskApiCall
    public final void onDispatch(RemoteClient client, boolean flag) {
    }

    /**
     * In mode 1 the call matches only while the entry still holds an enabled registration under
     * the key, so a missing key gives false.
     */
    @Override // unnamed.TaskApiCall
    public final boolean matches(ManagerEntry entry) {
        if (mode == 0) {
            return ((Registration) target).register.enabled;
        }
        RegistrationKey key = (RegistrationKey) target;
        Registration registration = (Registration) entry.listeners.get(key);
        return registration != null && registration.register.enabled;
    }

    @Override // unnamed.TaskApiCall
    public final FeatureInfo[] getFeatures(ManagerEntry entry) {
        if (mode != 0) {
            Registration registration = (Registration) entry.listeners.get((RegistrationKey) target);
            return null;
        }
        return null;
    }

    @Override // unnamed.TaskApiCall
    public final void run(ManagerEntry entry) throws DeadObjectException {
        try {
            execute(entry);
        } catch (DeadObjectException e) {
            onStatus(StatusUtil.fromException(e));
            throw e;
        } catch (RemoteException e) {
            onStatus(StatusUtil.fromException(e));
        } catch (RuntimeException e) {
            this.completionSource.fail(e);
        }
    }

    /**
     * Registering stores the Registration under its listener key only when that key is non-null,
     * so a later mode 1 call with that key can find and remove it.
     */
    public final void execute(ManagerEntry entry) throws RemoteException {
        if (mode == 0) {
            ((MethodHolder) ((CallHolder) ((Registration) target).register.calls).registerCall).accept(entry.client, this.completionSource);
            RegistrationKey key = (RegistrationKey) ((ListenerRef) ((Registration) target).register.holder).key;
            if (key != null) {
                entry.listeners.put(key, (Registration) target);
                return;
            }
            return;
        }
        TaskSource source = this.completionSource;
        Registration registration = (Registration) entry.listeners.remove((RegistrationKey) target);
        if (registration != null) {
            ((MethodHolder) ((CallHolder) registration.unregister.holder).unregisterCall).accept(entry.client, source);
            ListenerRef ref = (ListenerRef) registration.register.holder;
            // Clearing the listener and key drops these references once the unregister call has
            // been issued.
            ref.listener = null;
            ref.key = null;
        } else {
            // An unknown key completes the source with false and does not fail it.
            source.complete(Boolean.FALSE);
        }
    }
}
