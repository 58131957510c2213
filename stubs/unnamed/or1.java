/*
 * Stand-in for the Flutter embedding's method codec: turns method calls and their result
 * envelopes into ByteBuffers and back. The first commit's JSON codec (MessengerHelper's m, n, b,
 * d, f, g) implements it.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface or1 {

    // Encodes a method call.
    ByteBuffer b(MethodCall call);

    // Decodes a method call.
    MethodCall m(ByteBuffer message);

    // Encodes a success envelope around result.
    ByteBuffer d(Object result);

    // Encodes an error envelope.
    ByteBuffer g(String errorCode, String errorMessage, Object errorDetails);

    // Encodes an error envelope from two strings.
    ByteBuffer f(String errorCode, String errorMessage);

    // Decodes a result envelope: the result, or a thrown exception for an error envelope.
    Object n(ByteBuffer envelope);
}
