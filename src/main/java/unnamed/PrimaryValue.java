/*
 * The primary value of a ValueTriple.
 */
package unnamed;

public interface PrimaryValue {
}
