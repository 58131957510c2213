/*
 * Walks an IntRange upwards. The field hasNext tells whether another value is left.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    private final int last;
    public boolean hasNext;
    private int next;

    /**
     * For an empty range, such as first 5 and last 4, hasNext starts false.
     */
    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Stopping at last instead of stepping past it means next never overflows, even when last
        // is Integer.MAX_VALUE.
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
