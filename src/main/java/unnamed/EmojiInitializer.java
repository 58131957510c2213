/*
 * Starts loading the emoji font for the application context it holds (DispatchRunnable kind 16).
 */
package unnamed;

import android.content.Context;

public final class EmojiInitializer {
    public final Context context;

    public EmojiInitializer(Context context) {
        this.context = context;
    }
}
