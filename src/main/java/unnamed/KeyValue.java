/*
 * Two values kept together, such as a map entry before it goes into a map (MapUtils.of).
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
