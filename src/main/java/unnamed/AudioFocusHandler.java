/*
 * Takes and gives back audio focus for a communication-device switch, over the audio service.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusHandler {
    public final Context context;
    public final AudioDeviceCache cache;
    public final AudioManager audioManager;
    public final AudioSwitchLogger logger;

    public AudioFocusHandler(Context context, AudioDeviceCache cache, AudioManager audioManager, AudioSwitchLogger logger) {
        this.context = context;
        this.cache = cache;
        this.audioManager = audioManager;
        this.logger = logger;
    }
}
