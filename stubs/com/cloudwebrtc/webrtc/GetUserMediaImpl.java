/*
 * Stand-in for flutter-webrtc's GetUserMediaImpl (com.cloudwebrtc.webrtc, not served in a usable
 * form): media devices are the host's, so no recorder is kept. onRecorderStopped is the job that runs when a
 * recorder has stopped: it runs the caller's onFinished.
 */
package com.cloudwebrtc.webrtc;

public class GetUserMediaImpl {
    public static void onRecorderStopped(GetUserMediaImpl impl, Integer id, Runnable onFinished) {
        onFinished.run();
    }
}
