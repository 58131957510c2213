/*
 * An immutable sequence of bytes. This class holds its bytes itself: a leaf, of tree depth 0 and
 * always balanced; RopeSequence joins two sequences into a tree.
 */
package unnamed;

public class ByteSequence {
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public int treeDepth() {
        return 0;
    }

    public boolean isBalanced() {
        return true;
    }
}
