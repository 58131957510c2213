/*
 * Reads the end-to-end key mirror: the account id and the private key (Base64) that the Dart side
 * stored in the preferences sidetext_e2ee_key, the key sealed as "<iv>:<ciphertext>" with the
 * AES-GCM keystore key sidetext_e2ee_mirror_key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class MirrorKeyStore {
    private MirrorKeyStore() {
    }

    /**
     * The account id and the unsealed key; either is null when it is missing or does not unseal.
     * Null when nothing is stored.
     */
    public static KeyValue<String, String> load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sidetext_e2ee_key", 0);
        String userId = prefs.getString("user_id", null);
        String sealed = prefs.getString("secret", null);
        if (userId == null && sealed == null) {
            return null;
        }
        return new KeyValue<>(userId, sealed != null ? unseal(sealed) : null);
    }

    private static String unseal(String sealed) {
        int colon = sealed.indexOf(':');
        if (colon < 0) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey("sidetext_e2ee_mirror_key", null);
            if (key == null) {
                return null;
            }
            byte[] iv = Base64.decode(sealed.substring(0, colon), Base64.NO_WRAP);
            byte[] encrypted = Base64.decode(sealed.substring(colon + 1), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | java.io.IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
