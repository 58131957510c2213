/*
 * Binds through JNI to the sidetext_sodium native library, loaded once at class initialization,
 * exposing public-key and secret-key decryption and base-point scalar multiplication.
 */
package eu.zalnorel.messenger;

public final class Sodium {
    public static final Sodium INSTANCE = new Sodium();

    public native byte[] boxOpenEasy(byte[] cipher, byte[] nonce, byte[] senderPublicKey, byte[] recipientSecretKey);

    public native byte[] scalarmultBase(byte[] scalar);
    public native byte[] secretboxOpenEasy(byte[] ciphertext, byte[] nonce, byte[] key);

    static {
        System.loadLibrary("sidetext_sodium");
    }

}
