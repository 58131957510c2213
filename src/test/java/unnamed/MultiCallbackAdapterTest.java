/*
 * Tests three roles MultiCallbackAdapter takes, depending on the object it wraps: feeding a
 * SampleBuffer, zooming a camera through ScannerSession, and answering a key event. Each test
 * builds the adapter around a different target and checks the effect on that target.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackAdapterTest {
    @Test
    public void sampleBufferQueuesEverySampleAndEmitsThoseEndingAfterTheStart() throws Exception {
        SampleBuffer buffer = new SampleBuffer();
        MultiCallbackAdapter adapter = new MultiCallbackAdapter(28, buffer);
        // The first sample is accepted before startTimeUs is raised, and it is emitted.
        adapter.accept(new TimedSample(500, 900, "first", "text/vtt"));
        buffer.startTimeUs = 1000;
        // With the start at 1000, early, whose end time is 900, is queued but not emitted. late,
        // which ends at 1000, is emitted, giving three pending and two emitted.
        adapter.accept(new TimedSample(600, 900, "early", "text/vtt"));
        adapter.accept(new TimedSample(900, 1000, "late", "text/vtt"));
        assertEquals(3, buffer.pending.size());
        assertEquals(2, buffer.emitted.size());
        // An emitted sample keeps the sample's first time value as timeUs. Its payload is two
        // modified-UTF strings, the MIME type first and then the text.
        EncodedSample late = buffer.emitted.get(1);
        assertEquals(900, late.timeUs);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(late.data));
        assertEquals("text/vtt", in.readUTF());
        assertEquals("late", in.readUTF());
    }

    @Test
    public void setZoomNeedsABoundCamera() {
        ScannerController controller = new ScannerController(null);
        // The controller starts with no camera, so zoom reports false.
        MultiCallbackAdapter adapter = new MultiCallbackAdapter(0, new ScannerSession(controller));
        assertFalse(adapter.setZoom(2.5f));
        CameraControlImpl control = new CameraControlImpl();
        AtomicReference<Object> current = new AtomicReference<>(control);
        // The proxy answers every CameraHandle method with the object in current, so the test can
        // swap the control out later.
        controller.camera = (CameraHandle) Proxy.newProxyInstance(CameraHandle.class.getClassLoader(),
                new Class<?>[] {CameraHandle.class}, (proxy, method, args) -> current.get());
        assertTrue(adapter.setZoom(2.5f));
        assertEquals(2.5f, control.zoomRatio, 0f);
        current.set(null);
        // With the proxy now returning null, setZoom still reports true, but the earlier zoom
        // ratio stays.
        assertTrue(adapter.setZoom(4f));
        assertEquals(2.5f, control.zoomRatio, 0f);
    }

    @Test
    public void keyEventReplyCompletesFromTheJsonAnswer() throws Exception {
        AtomicReference<Boolean> handled = new AtomicReference<>();
        // The outer adapter wraps an inner one that holds the reply callback, so the answer passes
        // through two adapters.
        MultiCallbackAdapter adapter = new MultiCallbackAdapter(0, new MultiCallbackAdapter(0, (KeyEventReply) handled::set));
        adapter.handleKeyEventReply(new JSONObject("{\"handled\":true}"));
        assertTrue(handled.get());
        // A null answer, and an answer without handled, both complete with false.
        adapter.handleKeyEventReply(null);
        assertFalse(handled.get());
        handled.set(true);
        adapter.handleKeyEventReply(new JSONObject("{\"other\":1}"));
        assertFalse(handled.get());
    }
}
