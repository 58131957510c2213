/*
 * Receives a font that was retrieved.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontResultCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
