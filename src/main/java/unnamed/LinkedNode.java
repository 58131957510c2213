/*
 * Node of a lock-free doubly linked list whose next and prev links are read and written through
 * atomic field updaters. A next link that holds ClosedMarker.CLOSED marks the end of the list and
 * reads as null through getNext. Subclasses report when a node is logically removed. unlink then
 * repairs the links around such a node so that neighbours skip it, and several threads may run it
 * at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LinkedNode(LinkedNode prevRef) {
        this._prev$volatile = prevRef;
    }

    /**
     * A prev link cleared here stays null, because unlink's back-link step never sets a null prev.
     */
    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LinkedNode getNext() {
        Object next = NEXT_UPDATER.get(this);
        if (next == ClosedMarker.CLOSED) {
            return null;
        }
        return (LinkedNode) next;
    }

    public abstract boolean isRemoved();

    /**
     * The last node, whose getNext is null, is left linked.
     */
    public final void unlink() {
        if (getNext() == null) {
            return;
        }
        while (true) {
            LinkedNode predecessor = (LinkedNode) PREV_UPDATER.get(this);
            // Walks back over removed predecessors to the nearest live one, or to null if none
            // remains.
            while (predecessor != null && predecessor.isRemoved()) {
                predecessor = (LinkedNode) PREV_UPDATER.get(predecessor);
            }
            LinkedNode successor = getNext();
            successor.getClass();
            // Skip removed successors, stopping at the last node of the list.
            while (successor.isRemoved()) {
                LinkedNode next = successor.getNext();
                if (next == null) {
                    break;
                }
                successor = next;
            }
            // Link the live successor back to the live predecessor; a cleared back-link stays cleared.
            while (true) {
                // Retries the CAS until it wins. A successor whose prev is null keeps null, and
                // any other successor gets the live predecessor.
                Object currentPrev = PREV_UPDATER.get(successor);
                LinkedNode newPrev = currentPrev == null ? null : predecessor;
                if (PREV_UPDATER.compareAndSet(successor, currentPrev, newPrev)) {
                    break;
                }
            }
            if (predecessor != null) {
                NEXT_UPDATER.set(predecessor, successor);
            }
            // Starts over if a concurrent removal left the chosen successor (unless it is the last
            // node) or the predecessor marked removed.
            if ((!successor.isRemoved() || successor.getNext() == null) && (predecessor == null || !predecessor.isRemoved())) {
                return;
            }
        }
    }
}
