/*
 * Makes the key that a work item runs under.
 */
package unnamed;

public final class KeyFactory {
    private KeyFactory() {
    }

    public static EntryKey create(WorkItem item) {
        return new EntryKey(item.id);
    }
}
