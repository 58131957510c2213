/*
 * Stand-in for WebRTC's EglRenderer (org.webrtc, not served in a usable form): a renderer is a
 * device, so nothing is drawn and no listener is kept. f and b are the jobs that remove a frame or
 * render listener on the render thread and then release the caller waiting on the latch.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
    }
}
