/*
 * Gives a version number.
 */
package unnamed;

public interface VersionSource {
    int version();
}
