/*
 * Gets the result of an activity that was started for one.
 */
package unnamed;

public interface ActivityResultHandler {
    void onProxyFinished(Object result);
}
