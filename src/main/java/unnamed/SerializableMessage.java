/*
 * Base for messages that cache their hash code and write themselves to a coded output.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableMessage {

    protected int memoizedHashCode;

    public abstract int computeHashCode(MessageSchema schema);

    public abstract void writeTo(CodedOutput output) throws IOException;

}
