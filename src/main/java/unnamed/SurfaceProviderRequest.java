/*
 * A camera's request for a surface of a given resolution to draw its preview into. The provider
 * hands one surface over with provideSurface, together with the executor and the listener that
 * learn when the camera is done with it; invalidate ends the request, so the camera stops using the
 * surface and the listener is told.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SurfaceProviderRequest {
    public final Size resolution;
    public Surface surface;
    public boolean invalidated;
    private Executor executor;
    private Consumer<Object> resultListener;

    public SurfaceProviderRequest(Size resolution) {
        this.resolution = resolution;
    }

    public synchronized void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    public void invalidate() {
        Consumer<Object> listener;
        Executor listenerExecutor;
        synchronized (this) {
            if (invalidated) {
                return;
            }
            invalidated = true;
            listener = resultListener;
            listenerExecutor = executor;
            resultListener = null;
        }
        // The listener learns, on its own executor, that the camera no longer uses the surface.
        if (listener != null) {
            listenerExecutor.execute(() -> listener.accept(this));
        }
    }
}
