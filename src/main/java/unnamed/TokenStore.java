/*
 * Reads the push token that the "notifications and keys" channel sealed: preferences
 * sidetext_push_token, key "token", "<iv>:<ciphertext>" in Base64, AES/GCM under the keystore
 * key sidetext_push_token_key. Any missing part or failed unsealing gives null. unseal also
 * opens the key mirror (MirrorKeyStore), sealed the same way under its own key.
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
        String sealed = context.getSharedPreferences("sidetext_push_token", 0).getString("token", null);
        return sealed != null ? unseal(sealed, "sidetext_push_token_key") : null;
    }

    // The text sealed as "<iv>:<ciphertext>" under the keystore key alias; null when it does not open.
    static String unseal(String sealed, String alias) {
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
