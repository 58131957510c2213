/*
 * Completes a key event with whether the framework handled it.
 */
package unnamed;

public interface KeyEventReply {
    void complete(boolean handled);
}
