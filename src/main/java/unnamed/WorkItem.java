/*
 * One unit of scheduled work, known by its id, and the constraints it waits on.
 */
package unnamed;

public final class WorkItem {
    public final String id;
    public ItemConstraints constraints = ItemConstraints.NONE;

    public WorkItem(String id) {
        this.id = id;
    }
}
