/*
 * Base of the adapters that stand for a remote callback interface.
 */
package unnamed;

public abstract class BaseAdapter {
}
