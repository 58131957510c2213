/*
 * Stand-in for WebRTC's JavaAudioDeviceModule (org.webrtc.audio, not served in a usable form): the
 * audio device is the host's, so there is no recording to stop.
 */
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public void requestStopRecording() {
    }
}
