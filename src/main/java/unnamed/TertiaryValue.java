/*
 * The tertiary value of a ValueTriple.
 */
package unnamed;

public interface TertiaryValue {
}
