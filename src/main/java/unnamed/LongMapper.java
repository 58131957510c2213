/*
 * Maps a stored long value.
 */
package unnamed;

public interface LongMapper {
    long map(long value);
}
