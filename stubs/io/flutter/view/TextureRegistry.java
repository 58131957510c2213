/*
 * Stand-in for the Flutter engine's io.flutter.view.TextureRegistry (the engine is not part of this
 * repository): the surface producer members the app's camera code calls. The engine creates the
 * producers.
 */
package io.flutter.view;

import android.view.Surface;

import unnamed.SurfaceListener;

public interface TextureRegistry {
    // A surface that the engine shows as a texture, sized by its user.
    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        int getWidth();

        int getHeight();

        Surface getSurface();

        void scheduleFrame();

        void release();

        // The callback is told when the producer's surface becomes available and when it is
        // cleaned up.
        void setCallback(SurfaceListener callback);
    }
}
