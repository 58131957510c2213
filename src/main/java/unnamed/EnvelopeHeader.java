/*
 * The header of a group envelope: the generation of the group key that sealed it and the
 * sender's public key (Base64).
 */
package unnamed;

public final class EnvelopeHeader {
    public final int keyGeneration;
    public final String senderKey;

    public EnvelopeHeader(int keyGeneration, String senderKey) {
        this.keyGeneration = keyGeneration;
        this.senderKey = senderKey;
    }
}
