/*
 * A list that cannot change, copied from a collection.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public final class ImmutableSequence<E> extends AbstractList<E> {
    private final Object[] items;

    private ImmutableSequence(Object[] items) {
        this.items = items;
    }

    /**
     * The list keeps the array that toArray returns; AbstractList leaves add, set and remove
     * throwing UnsupportedOperationException.
     */
    public static <E> ImmutableSequence<E> copyOf(Collection<? extends E> items) {
        return new ImmutableSequence<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException from the array.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
