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
        Object obj = NEXT_UPDATER.get(this);
        if (obj == ClosedMarker.CLOSED) {
            return null;
        }
        return (LinkedNode) obj;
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
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PREV_UPDATER;
            LinkedNode linkedNode = (LinkedNode) atomicReferenceFieldUpdater.get(this);
            // Walks back over removed predecessors to the nearest live one, or to null if none
            // remains.
            while (linkedNode != null && linkedNode.isRemoved()) {
                linkedNode = (LinkedNode) atomicReferenceFieldUpdater.get(linkedNode);
            }
            LinkedNode linkedNode2 = getNext();
            linkedNode2.getClass();
            // Skip removed successors, stopping at the last node of the list.
            while (linkedNode2.isRemoved()) {
                LinkedNode next = linkedNode2.getNext();
                if (next == null) {
                    break;
                }
                linkedNode2 = next;
            }
            // Link the live successor back to the live predecessor; a cleared back-link stays cleared.
            while (true) {
                // Retries the CAS until it wins. A successor whose prev is null keeps null, and
                // any other successor gets the live predecessor.
                Object obj = atomicReferenceFieldUpdater.get(linkedNode2);
                LinkedNode linkedNode3 = obj == null ? null : linkedNode;
                if (atomicReferenceFieldUpdater.compareAndSet(linkedNode2, obj, linkedNode3)) {
                    break;
                }
            }
            if (linkedNode != null) {
                NEXT_UPDATER.set(linkedNode, linkedNode2);
            }
            // Starts over if a concurrent removal left the chosen successor (unless it is the last
            // node) or the predecessor marked removed.
            if ((!linkedNode2.isRemoved() || linkedNode2.getNext() == null) && (linkedNode == null || !linkedNode.isRemoved())) {
                return;
            }
        }
    }
}
