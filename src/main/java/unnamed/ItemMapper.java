/*
 * Maps one value to a MappedItem.
 */
package unnamed;

public interface ItemMapper {
    MappedItem apply(Object value);
}
