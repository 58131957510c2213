/*
 * What a CallResolver resolves to.
 */
package unnamed;

public interface Resolution {
}
