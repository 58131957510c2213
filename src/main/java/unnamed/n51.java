/*
 * The cause of a failed call.
 */
package unnamed;

public class n51 extends Exception {
}
