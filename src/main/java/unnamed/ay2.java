/*
 * Handles a binary message and its reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ay2 {
    void k(ByteBuffer message, z70 reply);
}
