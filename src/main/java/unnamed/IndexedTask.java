/*
 * A task by index, with the object it was made for.
 */
package unnamed;

public final class IndexedTask {
    public final int index;
    public final Object owner;

    public IndexedTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
