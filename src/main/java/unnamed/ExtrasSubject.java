/*
 * The subject whose extra values are asked for.
 */
package unnamed;

public class ExtrasSubject {
}
