/*
 * A call's outcome.
 */
package unnamed;

public interface tz1 {
}
