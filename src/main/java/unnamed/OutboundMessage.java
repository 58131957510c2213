/*
 * A message that a client or service hands to its transport as it is.
 */
package unnamed;

public final class OutboundMessage {
}
