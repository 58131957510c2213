/*
 * Checks that Sodium.INSTANCE opens a fixed box and secretbox made with libsodium, and that it
 * returns null instead of throwing when given the wrong keys.
 */
package eu.zalnorel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import org.junit.Test;

// Fixtures made once with libsodium (python3-nacl): a box from sender to recipient and a secretbox.
public class SodiumTest {
    private static final HexFormat HEX = HexFormat.of();
    /**
     * Both fixtures were sealed with this one nonce, so each test call passes it.
     */
    private static final byte[] NONCE = HEX.parseHex("000102030405060708090a0b0c0d0e0f1011121314151617");
    private static final byte[] SENDER_PK = HEX.parseHex("07a37cbc142093c8b755dc1b10e86cb426374ad16aa853ed0bdfc0b2b86d1c7c");
    private static final byte[] RECIPIENT_SK = HEX.parseHex("2122232425262728292a2b2c2d2e2f303132333435363738393a3b3c3d3e3f40");
    private static final byte[] BOX = HEX.parseHex("d24290dc5d7dfee6cf58f7bfc5182a397a90b735351d1fbd81");
    private static final byte[] KEY = HEX.parseHex("6465666768696a6b6c6d6e6f707172737475767778797a7b7c7d7e7f80818283");
    private static final byte[] SECRETBOX = HEX.parseHex("2f70919f54111ba50d0185f1365b150593a1497ca17d360b00cc609bb11eef");

    @Test
    public void opensBoxAndSecretboxAndRefusesWrongKeys() {
        Sodium sodium = Sodium.INSTANCE;
        // boxOpenEasy takes the ciphertext, nonce, sender public key and recipient secret key, and
        // returns the plaintext bytes.
        assertEquals("hello box", new String(sodium.boxOpenEasy(BOX, NONCE, SENDER_PK, RECIPIENT_SK), StandardCharsets.UTF_8));
        assertEquals("hello secretbox", new String(sodium.secretboxOpenEasy(SECRETBOX, NONCE, KEY), StandardCharsets.UTF_8));
        // Opening the secretbox with a different 32-byte key fails authentication and gives null.
        assertNull(sodium.secretboxOpenEasy(SECRETBOX, NONCE, RECIPIENT_SK));
        // Using the secretbox key as the recipient secret key also fails and gives null.
        assertNull(sodium.boxOpenEasy(BOX, NONCE, SENDER_PK, KEY));
    }
}
