/*
 * What an audio switch is started with: the audio devices to prefer, in order.
 */
package unnamed;

import java.util.List;

public final class AudioSwitchConfig {
    public final List preferredDevices;

    public AudioSwitchConfig(List preferredDevices) {
        this.preferredDevices = preferredDevices;
    }
}
