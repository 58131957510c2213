/*
 * The result type of an ItemMapper.
 */
package unnamed;

public interface MappedItem {
}
