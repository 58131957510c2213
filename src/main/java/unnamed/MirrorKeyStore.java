/*
 * Reads the end-to-end key mirror: the account id and the private key (Base64) that the Dart side
 * stored in the preferences sidetext_e2ee_key, the key sealed as "<iv>:<ciphertext>" with the
 * AES-GCM keystore key sidetext_e2ee_mirror_key; TokenStore.unseal opens it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class MirrorKeyStore {
    private MirrorKeyStore() {
    }

    /**
     * The account id and the unsealed key; either is null when it is missing or does not unseal.
     * Null when nothing is stored.
     */
    public static KeyValue<String, String> load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sidetext_e2ee_key", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        String sealed = prefs.getString("secret", null);
        if (userId == null && sealed == null) {
            return null;
        }
        return new KeyValue<>(userId, sealed != null ? TokenStore.unseal(sealed, "sidetext_e2ee_mirror_key") : null);
    }
}
