/*
 * Copies the file at path into the document the picker returned, off the main thread, then
 * answers the pending save-as result on the UI thread: the document's uri, or an error when the
 * copy failed. The pending state is cleared first, so the result is answered once.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopyTask implements Runnable {

    public final Activity activity;

    public final Uri uri;

    public final String path;

    public FileCopyTask(Activity activity, Uri uri, String path) {
        this.activity = activity;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public void run() {
        Exception failure = null;
        try (InputStream in = new FileInputStream(path);
             OutputStream out = activity.getContentResolver().openOutputStream(uri, "wt")) {
            if (out == null) {
                throw new java.io.IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            failure = e;
        }
        MethodResult result = DocumentPickerState.pendingResult;
        DocumentPickerState.pendingResult = null;
        DocumentPickerState.pendingPath = null;
        if (result == null) {
            return;
        }
        final Exception error = failure;
        activity.runOnUiThread(() -> {
            if (error == null) {
                result.success(uri.toString());
            } else {
                result.error("save_failed", error.getMessage(), null);
            }
        });
    }
}
