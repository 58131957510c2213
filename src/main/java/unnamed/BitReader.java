/*
 * Reads bits from a byte array, most significant bit first, keeping a byte and a bit position.
 * Reading past the end throws IllegalStateException.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    // Reads up to 32 bits as an int; 32 bits fill it whole, sign bit included.
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            checkAvailable(1);
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            advance(1);
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int numBits) {
        checkAvailable(numBits);
        advance(numBits);
    }

    private void advance(int numBits) {
        int bits = bitOffset + numBits;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    private void checkAvailable(int numBits) {
        if ((long) byteOffset * 8 + bitOffset + numBits > (long) data.length * 8) {
            throw new IllegalStateException("Read past the end: " + numBits + " bits at byte " + byteOffset);
        }
    }
}
