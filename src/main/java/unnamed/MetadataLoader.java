/*
 * Loads the emoji font and tells the callback how it went.
 */
package unnamed;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
