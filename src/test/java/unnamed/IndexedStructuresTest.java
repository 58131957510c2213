/*
 * Exercises ElementIterator over IndexedMap and IndexedSet, and the unlink logic of LinkedNode.
 * The first test removes entries mid-walk and checks that iteration still reaches every element
 * while the backing storage compacts. The second builds a four-node chain through the local Node
 * subclass and checks that unlink skips removed neighbours in both directions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class IndexedStructuresTest {
    @Test
    public void iteratorRemovesMidWalkAndGoesOn() {
        IndexedMap map = new IndexedMap();
        for (String key : new String[]{"a", "b", "c", "d"}) {
            map.put(key, key.toUpperCase());
        }
        // The second argument selects what the walk yields; the seen list below shows it yields
        // the uppercase values, not the keys.
        ElementIterator values = new ElementIterator(map, 1);
        List<Object> seen = new ArrayList<>();
        while (values.hasNext()) {
            Object value = values.next();
            seen.add(value);
            if (value.equals("B") || value.equals("C")) {
                values.remove();
            }
        }
        // Removing B and C during the walk must not skip D: all four values are seen in insertion
        // order.
        assertEquals(List.of("A", "B", "C", "D"), seen);
        assertEquals(2, map.size);
        // With B and C gone, the map holds a and d, so d has moved up to index 1.
        assertEquals("d", map.keyAt(1));
        assertThrows(NoSuchElementException.class, values::next);

        IndexedSet set = new IndexedSet();
        set.add("x");
        set.add("y");
        ElementIterator elements = new ElementIterator(set);
        // A remove before any next is refused, and so is a second remove after a single next.
        assertThrows(IllegalStateException.class, elements::remove);
        elements.next();
        elements.remove();
        assertThrows(IllegalStateException.class, elements::remove);
        assertEquals("y", elements.next());
        assertFalse(elements.hasNext());
        assertEquals(1, set.size);
        // Removing x shifts y into slot 0 of the element array.
        assertEquals("y", set.elements[0]);
    }

    /**
     * Node for these tests: removal is a plain flag, and the constructor points the previous
     * node's next at itself. Building a, b, c, d in order therefore yields a chain linked both
     * ways.
     */
    static final class Node extends LinkedNode {
        boolean removed;

        Node(Node prev) {
            super(prev);
            if (prev != null) {
                NEXT_UPDATER.set(prev, this);
            }
        }

        @Override
        public boolean isRemoved() {
            return removed;
        }
    }

    @Test
    public void unlinkSkipsRemovedNodesAndKeepsTheTail() {
        Node a = new Node(null);
        Node b = new Node(a);
        Node c = new Node(b);
        Node d = new Node(c);
        b.removed = true;
        c.removed = true;
        // Unlinking c while b is also removed must join a directly to d, both through a's next and
        // through d's prev link.
        c.unlink();
        assertSame(d, a.getNext());
        assertSame(a, LinkedNode.PREV_UPDATER.get(d));
        // A closed next link reads as the end, and the last node stays linked.
        LinkedNode.NEXT_UPDATER.set(d, ClosedMarker.CLOSED);
        assertNull(d.getNext());
        // Once d is the last node, marking it removed and unlinking it must still leave a pointing
        // at d.
        d.removed = true;
        d.unlink();
        assertSame(d, a.getNext());
    }
}
