/*
 * An audio switch: picks the audio device of a call. It holds the listener bound to it, its
 * callback, the preferred device list and whether it runs. The devices are the host's; this is a
 * plain stand-in for them.
 */
package unnamed;

import java.util.List;

public abstract class AudioSwitchBase {
    public AudioDeviceListener listener;
    public AudioSwitchCallback callback;
    public List preferredDevices;
    public boolean running;

    protected AudioSwitchBase(List preferredDevices) {
        this.preferredDevices = preferredDevices;
    }

    public void setCallback(AudioSwitchCallback callback) {
        this.callback = callback;
    }

    public void start() {
        running = true;
    }

    public void setPreferredDeviceList(List devices) {
        preferredDevices = devices;
    }
}
