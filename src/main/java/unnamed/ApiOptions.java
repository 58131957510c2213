/*
 * The options a client of an API is made with.
 */
package unnamed;

public interface ApiOptions {
}
