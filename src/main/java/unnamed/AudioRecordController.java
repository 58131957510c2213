/*
 * Controls recording on an audio device module for the method channel; its results are answered
 * on the main handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AudioRecordController {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
