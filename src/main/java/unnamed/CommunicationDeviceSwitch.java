/*
 * The audio switch of API level 31 and above, built on the audio service's communication device,
 * with its device registrar, shared device cache and focus handler (plain stand-ins of the
 * host's devices, so it keeps none of them).
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class CommunicationDeviceSwitch extends AudioSwitchBase {
    public CommunicationDeviceSwitch(Context context, AudioSwitchLogger logger, DeviceCallbackRegistrar registrar,
            AudioDeviceCache cache, List preferredDevices, AudioFocusHandler focusHandler) {
        super(preferredDevices);
    }
}
