/*
 * Maps a value to another; its results are what an ItemMapper returns.
 */
package unnamed;

public interface ResultMapper {
    Object map(Object value);
}
