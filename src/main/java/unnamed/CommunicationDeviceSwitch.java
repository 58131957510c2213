/*
 * The audio switch of API level 31 and above, built on the audio service's communication device,
 * with its device registrar, shared device cache and focus handler.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class CommunicationDeviceSwitch extends AudioSwitchBase {
    public final DeviceCallbackRegistrar registrar;
    public final AudioDeviceCache cache;
    public final AudioFocusHandler focusHandler;

    public CommunicationDeviceSwitch(Context context, AudioSwitchLogger logger, DeviceCallbackRegistrar registrar,
            AudioDeviceCache cache, List preferredDevices, AudioFocusHandler focusHandler) {
        super(context, logger, preferredDevices);
        this.registrar = registrar;
        this.cache = cache;
        this.focusHandler = focusHandler;
    }
}
