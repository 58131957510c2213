/*
 * The extensions that MessageCodec.mergeFromStream may meet.
 */
package unnamed;

public interface ExtensionTable {
}
