/*
 * Callback that receives an int level when memory trimming is requested.
 */
package unnamed;

public interface TrimMemoryListener {

  void onTrimMemory(int level);
}
