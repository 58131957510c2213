/*
 * Stand-in for WebRTC's EglRenderer (org.webrtc, not served in a usable form): a renderer is a
 * device, so nothing is drawn and no listener is kept. removeFrameListenerAndRelease and
 * removeRenderListenerAndRelease are the jobs that remove a frame or render listener on the render
 * thread and then release the caller waiting on the latch.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public static void removeFrameListenerAndRelease(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
    }

    public static void removeRenderListenerAndRelease(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
    }
}
