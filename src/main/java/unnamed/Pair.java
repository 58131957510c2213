/*
 * Two values held together, such as a stored account and its secret, or a sender and a reaction.
 */
package unnamed;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
