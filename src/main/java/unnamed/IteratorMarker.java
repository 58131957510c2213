/*
 * Marks an iterator whose remove() works.
 */
package unnamed;

public interface IteratorMarker {
}
