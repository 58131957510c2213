/*
 * Receives the answer to a binary message.
 */
package unnamed;

public interface z70 {
}
