/*
 * Success callback of a task: gets the value the task completed with.
 */
package unnamed;

public interface ValueCallback {
    void onValue(Object value);
}
