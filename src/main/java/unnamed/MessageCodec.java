/*
 * Declares what a codec does for LiteMessage objects: compute sizes, compare, create, check
 * initialisation, freeze, merge from another message or from an input reader with an extension
 * table, and write to an output writer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MessageCodec {
  int getSerializedSize(LiteMessage message);

  int sizeOf(LiteMessage message);

  boolean checkEquals(LiteMessage first, LiteMessage second);

  LiteMessage newInstance();

  boolean isInitialized(Object message);

  void makeImmutable(Object message);

  void mergeFrom(Object target, Object source);

  void mergeFromStream(Object target, InputReader input, ExtensionTable extensionRegistry) throws IOException;

  void writeTo(Object message, OutputWriter writer) throws IOException;

  // The bytes a MessageSender carries for an outgoing message: its text in UTF-8; null for none.
  static ByteBuffer encode(OutgoingMessage message) {
    return message == null || message.text == null ? null : Utf8Buffers.toBuffer(message.text);
  }
}
