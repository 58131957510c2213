/*
 * Encodes payloads for sending: a payload becomes the list of its field values, and a list of
 * payloads the list of their encodings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    public static List<Object> encode(Payload payload) {
        return payload == null ? null : payload.toList();
    }

    public static List<Object> encodeList(List items) {
        List<Object> encoded = new ArrayList<>();
        for (Object item : items) {
            encoded.add(encode((Payload) item));
        }
        return encoded;
    }
}
