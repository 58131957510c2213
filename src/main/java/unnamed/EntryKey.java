/*
 * The key a work item runs under: its id. Keys of the same id are equal, so a key made again finds
 * the entries kept under the first.
 */
package unnamed;

public final class EntryKey {
    public final String id;

    public EntryKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryKey && ((EntryKey) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
