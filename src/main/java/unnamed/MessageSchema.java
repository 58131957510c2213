/*
 * Schema of a message type; SerializableMessage computes its hash code through it.
 */
package unnamed;

public interface MessageSchema {
}
