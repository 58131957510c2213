/*
 * What the sender of a message gives along with it to receive the answer.
 */
package unnamed;

public interface ReplyCallback {
}
