/*
 * The audio devices an audio switch and its parts know of, shared between them; capacity and
 * flag as it is created with.
 */
package unnamed;

public final class AudioDeviceCache {
    public final int capacity;
    public final boolean flag;

    public AudioDeviceCache(int capacity, boolean flag) {
        this.capacity = capacity;
        this.flag = flag;
    }
}
