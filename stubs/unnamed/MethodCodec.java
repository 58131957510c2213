/*
 * Stand-in for the Flutter embedding's method codec: turns method calls and their result
 * envelopes into ByteBuffers and back. MessengerHelper's JSON codec implements it.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MethodCodec {

    // Encodes a method call.
    ByteBuffer encodeMethodCall(MethodCall call);

    // Decodes a method call.
    MethodCall decodeMethodCall(ByteBuffer message);

    // Encodes a success envelope around result.
    ByteBuffer encodeSuccessEnvelope(Object result);

    // Encodes an error envelope.
    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    // Encodes an error envelope with the code "error" and no details from a message and a stack trace.
    ByteBuffer encodeErrorEnvelopeWithStacktrace(String errorMessage, String errorStacktrace);

    // Decodes a result envelope: the result, or a thrown exception for an error envelope.
    Object decodeEnvelope(ByteBuffer envelope);
}
