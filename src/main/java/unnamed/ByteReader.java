/*
 * A byte array with a limit, reused for each piece of a media stream: reset makes room for the
 * given number of bytes (growing the array when it is too short) and starts it over.
 */
package unnamed;

public final class ByteReader {
    public byte[] data = new byte[0];
    public int limit;

    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
    }
}
