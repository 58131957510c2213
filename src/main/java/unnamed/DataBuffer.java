/*
 * A buffer of data that a CallResolver matches or skips.
 */
package unnamed;

public interface DataBuffer {
}
