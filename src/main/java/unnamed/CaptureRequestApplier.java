/*
 * Walks a parameter map and sets each entry on a CaptureRequest.Builder, so one rejected value
 * does not stop the rest.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 * Applies key-value pairs to a CaptureRequest.Builder, skipping keys that are not CaptureRequest keys.
 */
public abstract class CaptureRequestApplier
{
    public static final void setRequestParameter(CaptureRequest.Builder requestBuilder, Object key, Object value) {
        // Keys of any other type are ignored, with no log.
        if (key instanceof CaptureRequest.Key) {
            try {
                requestBuilder.set((CaptureRequest.Key) key, value);
            } catch (IllegalArgumentException exception) {
                // A rejected value is logged as a warning with the key name and value and then
                // dropped, so later entries still apply.
                Log.w("CXCP", "Failed to set [" + ((CaptureRequest.Key) key).getName() + ": " + value + "] on CaptureRequest.Builder", exception);
            }
        }
    }

    public static final void applyParameters(CaptureRequest.Builder requestBuilder, Map parameters) {
        // Entries are applied in the map's own iteration order; an empty map leaves the builder
        // unchanged.
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            setRequestParameter(requestBuilder, entry.getKey(), entry.getValue());
        }
    }
}
