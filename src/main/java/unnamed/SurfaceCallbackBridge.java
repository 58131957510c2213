/*
 * Tells a camera surface request what happens to the Flutter surface that serves it: when the
 * producer cleans its surface up, the request is invalidated so that the camera asks for a new one.
 */
package unnamed;

public final class SurfaceCallbackBridge implements SurfaceListener {
    public final int kind;
    public final SurfaceProviderRequest request;

    public SurfaceCallbackBridge(int kind, SurfaceProviderRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void onSurfaceAvailable() {
        // The request already holds the surface it was given.
    }

    @Override
    public void onSurfaceCleanup() {
        request.invalidate();
    }
}
