/*
 * Stand-in for WebRTC's JavaAudioDeviceModule (org.webrtc.audio, not served in a usable form): the
 * audio device is the host's, so this only keeps whether it records.
 */
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public volatile boolean recording;

    public void requestStopRecording() {
        recording = false;
    }
}
