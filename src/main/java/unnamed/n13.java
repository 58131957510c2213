/*
 * Copies part of a byte array.
 */
package unnamed;

public interface n13 {
    byte[] a(byte[] original, int from, int count);
}
