/*
 * Takes and gives back audio focus for a communication-device switch, over the audio service.
 * The devices are the host's: a plain stand-in.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusHandler {
    public AudioFocusHandler(Context context, AudioDeviceCache cache, AudioManager audioManager, AudioSwitchLogger logger) {
    }
}
