/*
 * Walks an IndexedMap's keys or values, or an IndexedSet's elements, by position, reading each
 * slot through the source's index accessors. next() advances position and arms canRemove; remove()
 * deletes the slot last returned, steps position back and shrinks size, so iteration goes on from
 * the element now at that index.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, IteratorMarker {
   // 0: map keys, 1: map values, 2: set elements
   public int kind;
   public Object source;
   /**
    * Snapshot of the source's size taken at construction; within this class only remove() lowers
    * it, so hasNext() does not see changes other code makes to the source.
    */
   public int size;
   public int position;
   public boolean canRemove;

   public ElementIterator(IndexedMap map, int kind) {
      this(map.size);
      this.kind = kind;
      this.source = map;
   }

   public ElementIterator(IndexedSet set) {
      this(set.size);
      this.kind = 2;
      this.source = set;
   }

   public ElementIterator(int size) {
      this.size = size;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         int index = this.position;
         Object elem;
         switch(kind) {
            case 0:
               elem = ((IndexedMap)source).keyAt(index);
               break;
            case 1:
               elem = ((IndexedMap)source).valueAt(index);
               break;
            default:
               elem = ((IndexedSet)source).elements[index];
         }

         ++this.position;
         this.canRemove = true;
         return elem;
      } else {
         IterationErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      if (this.canRemove) {
         // Example: after next() returned index 2, position is 3; this sets it back to 2, so the
         // following next() reads index 2 again.
         int index = --this.position;
         switch(kind) {
            case 0:
               ((IndexedMap)source).removeAt(index);
               break;
            case 1:
               ((IndexedMap)source).removeAt(index);
               break;
            default:
               ((IndexedSet)source).removeAt(index);
         }

         --this.size;
         // Allows one removal per next(); a second call without an intervening next() ends in
         // illegalState.
         this.canRemove = false;
      } else {
         StateErrors.illegalState("Call next() before removing an element.");
      }
   }
}
