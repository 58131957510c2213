/*
 * The key an API's manager entry is kept under.
 */
package unnamed;

public final class ApiKey {
}
