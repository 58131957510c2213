/*
 * A feature that a service call needs from the remote service; ListenerCall names none.
 */
package unnamed;

public final class FeatureInfo {
}
