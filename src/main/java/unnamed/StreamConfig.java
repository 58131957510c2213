/*
 * What the presentation config parsers of AudioHeaderUtil keep: the channel count, and the index
 * picked by the first matching single config (-1 until one is picked).
 */
package unnamed;

public final class StreamConfig {
    public int channelCount;
    public int selectedIndex = -1;
}
