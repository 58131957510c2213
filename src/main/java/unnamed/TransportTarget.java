/*
 * Where an event is to be sent: the name of the transport backend that carries it.
 */
package unnamed;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
