/*
 * Registers for audio device changes with the audio service, on the given handler, for a
 * communication-device switch. The devices are the host's: a plain stand-in.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class DeviceCallbackRegistrar {
    public DeviceCallbackRegistrar(AudioManager audioManager, Handler handler, AudioDeviceCache cache) {
    }
}
