/*
 * One unit of scheduled work, known by its id.
 */
package unnamed;

public final class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
