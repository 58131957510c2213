/*
 * Where MessageCodec.writeTo writes a message to.
 */
package unnamed;

public interface OutputWriter {
}
