/*
 * A drawing surface with a size and an id, released when no longer used.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceHandle {
    void setSize(int width, int height);

    int getWidth();

    int getHeight();

    long getId();

    Surface getSurface();

    void release();
}
