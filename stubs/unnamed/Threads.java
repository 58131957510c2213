/*
 * Stand-in for CameraX's thread checks (outside code): camera state events must arrive on the
 * application's main thread.
 */
package unnamed;

import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
