/*
 * How a lazy value is guarded when several threads ask for it first.
 */
package unnamed;

public enum LazyMode {
    SYNCHRONIZED
}
