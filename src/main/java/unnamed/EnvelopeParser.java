/*
 * Reads a group envelope: a JSON object with the version v, the key generation kg, the sender key
 * sk, the nonce n and the ciphertext ct. parse gives its fields, header the part that picks the
 * key and checks the sender.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnvelopeParser {
    private EnvelopeParser() {
    }

    // The envelope's fields, or null when the text is not a JSON object.
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    // Null unless all five fields are there with their types: integers v and kg, strings sk, n, ct.
    public static EnvelopeHeader header(String text) {
        JSONObject envelope = parse(text);
        if (envelope == null || !(envelope.opt("v") instanceof Integer) || !(envelope.opt("kg") instanceof Integer)
                || !(envelope.opt("sk") instanceof String) || !(envelope.opt("n") instanceof String)
                || !(envelope.opt("ct") instanceof String)) {
            return null;
        }
        return new EnvelopeHeader((Integer) envelope.opt("kg"), (String) envelope.opt("sk"));
    }
}
