/*
 * Checks VirtualCamera, which wraps a camera handle and forwards use-case events to a listener.
 * Both are dynamic proxies that append each call to the shared events list, so tests compare that
 * list with the calls expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirtualCameraTest {
    private final List<String> events = new ArrayList<>();
    private final CameraInfoHandle info = new CameraInfoHandle() { };
    private final CameraControlHandle control = new CameraControlHandle() { };

    // The wrapped camera and the delegate: each records the calls it gets as "name:argument".
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            events.add(method.getName() + ":" + (args == null ? "" : args[0]));
            // The two getters return the fixed info and control handles; every other call returns
            // null.
            return method.getName().equals("getCameraInfo") ? info : method.getName().equals("getCameraControl") ? control : null;
        }));
    }

    private VirtualCamera camera() {
        VirtualCamera camera = new VirtualCamera(recorder(CameraHandle.class), recorder(UseCaseStateListener.class), null);
        // Drops whatever was recorded while the camera was built, so each test sees only its own
        // calls.
        events.clear();
        return camera;
    }

    @Test
    public void wrapsInfoAndControlAndForwardsEventsInOrder() {
        VirtualCamera camera = camera();
        // The camera's info and control are wrappers whose delegate is the wrapped camera's own
        // handle.
        assertSame(info, ((VirtualCameraInfo) camera.getCameraInfo()).delegate);
        assertSame(control, ((VirtualCameraControl) camera.getCameraControl()).delegate);
        UseCaseHandle preview = new UseCaseHandle() {
            @Override
            public String toString() {
                return "preview";
            }
        };
        camera.onUseCaseActive(preview);
        camera.onUseCaseUpdated(preview);
        camera.onUseCaseReset(preview);
        camera.onUseCaseInactive(preview);
        // Each event reaches the listener once, in the order called, with the use case as its
        // argument.
        assertEquals(List.of("onUseCaseActive:preview", "onUseCaseUpdated:preview", "onUseCaseReset:preview",
                "onUseCaseInactive:preview"), events);
    }

    @Test
    public void refusesEventsOffTheMainThreadAndReleaseAttachDetach() throws Exception {
        VirtualCamera camera = camera();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // Under Robolectric the test thread is the main thread, so this worker is off it.
        Thread worker = new Thread(() -> {
            try {
                camera.onUseCaseActive(null);
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
        assertThrows(UnsupportedOperationException.class, camera::release);
        assertThrows(UnsupportedOperationException.class, () -> camera.attachUseCases(new ArrayList<>()));
        assertThrows(UnsupportedOperationException.class, () -> camera.detachUseCases(new ArrayList<>()));
        // No refused call left a record on either proxy.
        assertTrue(events.isEmpty());
    }
}
