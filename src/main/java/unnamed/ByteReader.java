/*
 * A byte array read from position up to limit. reset makes it hold limit bytes from the start,
 * keeping the array when it is large enough.
 */
package unnamed;

public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        this(new byte[0]);
    }

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }
}
