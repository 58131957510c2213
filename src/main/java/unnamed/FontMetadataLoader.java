/*
 * Loads the emoji font from the font provider's content uri on its executor (set under lock
 * before loading) and hands the bytes, or the failure, to the callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final Uri fontUri;

    public FontMetadataLoader(Context context, Uri fontUri) {
        this.context = context;
        this.fontUri = fontUri;
    }

    @Override
    public void load(LoaderCallback callback) {
        Runnable task = () -> {
            try (InputStream input = context.getContentResolver().openInputStream(fontUri)) {
                if (input == null) {
                    throw new IOException("no emoji font at " + fontUri);
                }
                callback.onLoaded(StreamUtils.readBytes(input));
            } catch (Throwable e) {
                callback.onFailed(e);
            }
        };
        Executor current;
        synchronized (lock) {
            current = executor;
        }
        current.execute(task);
    }
}
