/*
 * A map that keeps its entries in insertion order and reads them by position: keyAt and valueAt,
 * removeAt to drop the entry at a position. size is the number of entries.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedMap {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    public int size;

    // Replaces the value of a key already held, or appends a new entry; returns the old value.
    public Object put(Object key, Object value) {
        int index = this.keys.indexOf(key);
        if (index >= 0) {
            return this.values.set(index, value);
        }
        this.keys.add(key);
        this.values.add(value);
        this.size++;
        return null;
    }

    public Object keyAt(int index) {
        return this.keys.get(index);
    }

    public Object valueAt(int index) {
        return this.values.get(index);
    }

    // Removes the entry at index, shifting later entries down by one; returns its value.
    public Object removeAt(int index) {
        this.keys.remove(index);
        this.size--;
        return this.values.remove(index);
    }
}
