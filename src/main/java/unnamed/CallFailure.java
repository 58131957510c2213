/*
 * The cause of a failed call.
 */
package unnamed;

public class CallFailure extends Exception {
}
