/*
 * A unit of scheduled work: its id and the constraints it waits on.
 */
package unnamed;

public final class WorkItem {
    public final String id;
    public final ItemConstraints constraints;

    public WorkItem(String id, ItemConstraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
