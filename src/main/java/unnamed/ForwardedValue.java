/*
 * A value that a Forwarder passes on unchanged.
 */
package unnamed;

public interface ForwardedValue {
}
