/*
 * Key of a listener registration: the listener and the kind of listener it is registered as.
 */
package unnamed;

import java.util.Objects;

public final class RegistrationKey {
    public final Object listener;
    public final String type;

    public RegistrationKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RegistrationKey && ((RegistrationKey) obj).listener == listener
                && Objects.equals(((RegistrationKey) obj).type, type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + Objects.hashCode(type);
    }
}
