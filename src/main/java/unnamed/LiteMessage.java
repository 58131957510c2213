/*
 * A message of the lite codec (MessageCodec).
 */
package unnamed;

public interface LiteMessage {
}
