/*
 * The secondary value of a ValueTriple.
 */
package unnamed;

public interface SecondaryValue {
}
