/*
 * Registers for audio device changes with the audio service, on the given handler, for a
 * communication-device switch.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class DeviceCallbackRegistrar {
    public final AudioManager audioManager;
    public final Handler handler;
    public final AudioDeviceCache cache;

    public DeviceCallbackRegistrar(AudioManager audioManager, Handler handler, AudioDeviceCache cache) {
        this.audioManager = audioManager;
        this.handler = handler;
        this.cache = cache;
    }
}
