/*
 * The callbacks of a connection to a remote service. Minimal version for FlaggedBase; the plugin
 * adapters own the full one.
 */
package unnamed;

public interface ConnectionCallbacks {
}
