/*
 * The key a work item is tracked under: its id.
 */
package unnamed;

public final class KeyFactory {
    private KeyFactory() {
    }

    public static Object keyOf(WorkItem item) {
        return item.id;
    }
}
