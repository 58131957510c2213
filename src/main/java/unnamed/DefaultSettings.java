/*
 * The default settings that a CallResolver resolves from.
 */
package unnamed;

public interface DefaultSettings {
}
