/*
 * Where encoded payloads are sent.
 */
package unnamed;

public interface PayloadTarget {
    void send(Object message);
}
