/*
 * Maps a stored long value.
 */
package unnamed;

public interface ns2 {
    long h(long value);
}
