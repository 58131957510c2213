/*
 * The logger an audio switch and its parts share. A plain stand-in: nothing here
 * logs through it.
 */
package unnamed;

public final class AudioSwitchLogger {
    public AudioSwitchLogger(int flags) {
    }
}
