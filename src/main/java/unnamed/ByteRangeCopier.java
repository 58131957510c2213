/*
 * Copies part of a byte array.
 */
package unnamed;

public interface ByteRangeCopier {
    byte[] copy(byte[] original, int from, int count);
}
