/*
 * The callback an audio switch is given when it is created (kind 6, the only kind set).
 */
package unnamed;

public final class AudioSwitchCallback {
    public AudioSwitchCallback(int kind) {
    }
}
