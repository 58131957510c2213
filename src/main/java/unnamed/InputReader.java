/*
 * Where MessageCodec.mergeFromStream reads a message from.
 */
package unnamed;

public interface InputReader {
}
