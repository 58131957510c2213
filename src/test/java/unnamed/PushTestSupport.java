/*
 * Test helpers of the push tests: the chat server stand-in on the test data, the token and key
 * mirror sealed into the preferences as the channels store them, and the notifications shown.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import example.chat.ChatServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class PushTestSupport {
    // The private keys (Base64) of the data's users ann and cat.
    public static final String ANN_SECRET = "AQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQE=";
    public static final String CAT_SECRET = "AwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwM=";

    // Serves src/test/resources/chat/server.json and points the app's API base at it.
    public static ChatServer server() throws Exception {
        ChatServer server = new ChatServer(Paths.get("src/test/resources/chat/server.json"));
        System.setProperty("sidetext.api.base", server.baseUrl());
        return server;
    }

    // Stores token as the push token (ann's is tok-ann) and the key mirror of userId.
    public static void signIn(Context context, String token, String userId, String secret) throws Exception {
        AndroidKeyStoreProvider.install();
        context.getSharedPreferences("sidetext_push_token", 0).edit()
                .putString("token", seal("sidetext_push_token_key", token)).commit();
        context.getSharedPreferences("sidetext_e2ee_key", 0).edit().putString("user_id", userId)
                .putString("secret", seal("sidetext_e2ee_mirror_key", secret)).commit();
    }

    // A text extra of the notification posted under key (as NotificationHelper posts: id key.hashCode()).
    public static String shown(Context context, String key, String extra) {
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(key.hashCode());
        CharSequence text = notification != null ? notification.extras.getCharSequence(extra) : null;
        return text != null ? text.toString() : null;
    }

    private static String seal(String alias, String value) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
    }
}
