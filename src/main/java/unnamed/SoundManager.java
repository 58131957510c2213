/*
 * The app's sound state, shared by the sounds channel and guarded by the INSTANCE monitor: the
 * ringtone preview that is playing, and the one SoundPool that plays the bundled raw sounds by
 * name, with the sample id of each loaded name, the samples that finished loading, the plays
 * waiting for their sample, and the stream each sample plays on.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;

import eu.zalnorel.messenger.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class SoundManager {

    public static final SoundManager instance = new SoundManager();

    public static Ringtone currentRingtone;

    // The playable names and their raw resources.
    public static final Map soundIds = Map.of("message", R.raw.message, "ring", R.raw.ring);

    public static SoundPool soundPool;

    // Name to SoundPool sample id.
    public static final LinkedHashMap loadIds = new LinkedHashMap();

    public static final LinkedHashSet loadedIds = new LinkedHashSet();

    public static final LinkedHashSet pendingPlays = new LinkedHashSet();

    // Sample id to the stream id it plays on.
    public static final LinkedHashMap streamIds = new LinkedHashMap();

    private SoundManager() {
    }

    /**
     * Why the app's own sounds must stay quiet now, or null when they may play: they follow the
     * ringer mode, so a silent or vibrating phone plays nothing.
     */
    public static String defaultSoundName(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return "the ringer is off";
        }
        return null;
    }
}
