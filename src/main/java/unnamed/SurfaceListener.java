/*
 * Callbacks for when a surface becomes available and when it is cleaned up.
 */
package unnamed;

public interface SurfaceListener {
    void onSurfaceAvailable();

    void onSurfaceCleanup();
}
