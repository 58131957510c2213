/*
 * Serves a camera surface request.
 */
package unnamed;

public interface SurfaceRequestHandler {
    void setupSurface(SurfaceProviderRequest request);
}
