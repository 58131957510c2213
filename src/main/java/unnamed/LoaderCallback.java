/*
 * Told how loading the emoji font ended: the font's bytes, or the throwable it failed with.
 */
package unnamed;

public abstract class LoaderCallback {
    public abstract void onLoaded(byte[] font);

    public abstract void onFailed(Throwable error);
}
