/*
 * The key a work item runs under: its id.
 */
package unnamed;

public final class EntryKey {
    public final String id;

    public EntryKey(String id) {
        this.id = id;
    }
}
