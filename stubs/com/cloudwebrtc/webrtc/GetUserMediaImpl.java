/*
 * Stand-in for flutter-webrtc's GetUserMediaImpl (com.cloudwebrtc.webrtc, not served in a usable
 * form): media devices are the host's, so this keeps only the recorders by id. a is the job that
 * runs when a recorder has stopped: it drops the recorder and runs the caller's onFinished.
 */
package com.cloudwebrtc.webrtc;

import java.util.HashMap;
import java.util.Map;

public class GetUserMediaImpl {
    public final Map<Integer, Object> mediaRecorders = new HashMap<>();

    public static void a(GetUserMediaImpl impl, Integer id, Runnable onFinished) {
        synchronized (impl.mediaRecorders) {
            impl.mediaRecorders.remove(id);
        }
        onFinished.run();
    }
}
