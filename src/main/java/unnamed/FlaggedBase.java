/*
 * Abstract adapter base implementing ConnectionCallbacks, with a zero default flags constant.
 */
package unnamed;

public abstract class FlaggedBase extends BaseAdapter implements ConnectionCallbacks {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
