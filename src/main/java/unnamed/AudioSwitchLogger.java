/*
 * The logger an audio switch and its parts share; flags select what it logs.
 */
package unnamed;

public final class AudioSwitchLogger {
    public final int flags;

    public AudioSwitchLogger(int flags) {
        this.flags = flags;
    }
}
