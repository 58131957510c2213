/*
 * Holds the one audio switch of a context, created on first use, and whether it was started.
 */
package unnamed;

import android.content.Context;

public final class AudioSwitchHolder {
    public final Context context;
    public AudioSwitchBase audioSwitch;
    public boolean started;

    public AudioSwitchHolder(Context context) {
        this.context = context;
    }

    // The listener hears the devices of this switch.
    public static void bind(AudioSwitchBase audioSwitch, AudioDeviceListener listener) {
        audioSwitch.listener = listener;
    }
}
