/*
 * A call's outcome.
 */
package unnamed;

public interface CallOutcome {
}
