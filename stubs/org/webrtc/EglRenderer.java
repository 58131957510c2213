/*
 * Stand-in for WebRTC's EglRenderer (org.webrtc, not served in a usable form): a renderer is a
 * device, so nothing is drawn. It keeps the frame and render listeners; f and b are the jobs that
 * remove one from the render thread and then release the caller waiting on the latch.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public final List<FrameListener> frameListeners = new ArrayList<>();
    public final List<RenderListener> renderListeners = new ArrayList<>();

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        synchronized (renderer.frameListeners) {
            renderer.frameListeners.remove(listener);
        }
        latch.countDown();
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        synchronized (renderer.renderListeners) {
            renderer.renderListeners.remove(listener);
        }
        latch.countDown();
    }
}
