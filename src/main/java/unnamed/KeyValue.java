/*
 * A pair of two values, first and second (a map entry, or the type and label columns of a contact
 * row). Minimal version for the contact operations; the call flow owns the full one.
 */
package unnamed;

public final class KeyValue<A, B> {
    public final A first;
    public final B second;

    public KeyValue(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
