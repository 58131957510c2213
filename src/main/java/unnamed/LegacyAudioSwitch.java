/*
 * The audio switch of API levels below 31.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class LegacyAudioSwitch extends AudioSwitchBase {
    public LegacyAudioSwitch(Context context, boolean loggingEnabled, AudioSwitchLogger logger, List preferredDevices) {
        super(preferredDevices);
    }
}
