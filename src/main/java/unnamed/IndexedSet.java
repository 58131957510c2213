/*
 * A set that keeps its elements in insertion order in the array elements, whose first size slots
 * are in use. removeAt drops the element at a position.
 */
package unnamed;

import java.util.Arrays;

public final class IndexedSet {
    public Object[] elements = new Object[4];
    public int size;

    // Appends element unless an equal one is held; returns whether it was added.
    public boolean add(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (ObjectUtils.areEqual(this.elements[i], element)) {
                return false;
            }
        }
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, this.size * 2);
        }
        this.elements[this.size++] = element;
        return true;
    }

    // Removes the element at index, shifting later elements down by one; returns it.
    public Object removeAt(int index) {
        Object removed = this.elements[index];
        System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        this.elements[--this.size] = null;
        return removed;
    }
}
