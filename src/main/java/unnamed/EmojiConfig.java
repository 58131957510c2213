/*
 * How the emoji font is to be had: the loader that fetches it.
 */
package unnamed;

public final class EmojiConfig {
    public final MetadataLoader loader;

    public EmojiConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
