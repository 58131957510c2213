/*
 * Reads the push token that the "notifications and keys" channel sealed: preferences
 * sidetext_push_token, key "token", "<iv>:<ciphertext>" in Base64, AES/GCM under the keystore
 * key sidetext_push_token_key. Any missing part or failed unsealing gives null.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class TokenStore {

    private TokenStore() {
    }

    public static String load(Context context) {
        String sealed = context.getSharedPreferences("sidetext_push_token", Context.MODE_PRIVATE).getString("token", null);
        return sealed != null ? unseal(sealed, "sidetext_push_token_key") : null;
    }

    // A value sealed as "<iv>:<ciphertext>" with the keystore key alias; null when it does not
    // unseal. MirrorKeyStore unseals the key mirror with it too.
    public static String unseal(String sealed, String alias) {
        int colon = sealed.indexOf(':');
        if (colon < 0) {
            return null;
        }
        try {
            byte[] iv = Base64.decode(sealed.substring(0, colon), Base64.NO_WRAP);
            byte[] encrypted = Base64.decode(sealed.substring(colon + 1), Base64.NO_WRAP);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            if (key == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
