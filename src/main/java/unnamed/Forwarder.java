/*
 * Receives a forwarded value; MultiCallbackAdapter passes its own forward calls on to one.
 */
package unnamed;

public interface Forwarder {
    void forward(ForwardedValue value);
}
