/*
 * The type of a KeyRecord: who sends under the key.
 */
package unnamed;

public interface SenderInfo {
}
