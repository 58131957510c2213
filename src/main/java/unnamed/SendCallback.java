/*
 * What the sender of a message gives along with it when it waits for no answer.
 */
package unnamed;

public interface SendCallback {
}
