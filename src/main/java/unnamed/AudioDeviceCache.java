/*
 * The audio devices an audio switch and its parts know of, shared between them. The devices are
 * the host's, so this plain stand-in keeps none.
 */
package unnamed;

public final class AudioDeviceCache {
    public AudioDeviceCache(int capacity, boolean flag) {
    }
}
