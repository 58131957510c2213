/*
 * The kind of a KeyRecord.
 */
package unnamed;

public interface KeyKind {
}
