/*
 * The value of a LinkedNode's next link once the list is closed after that node.
 */
package unnamed;

public final class ClosedMarker {
    public static final ClosedMarker CLOSED = new ClosedMarker();

    private ClosedMarker() {
    }

    @Override
    public String toString() {
        return "CLOSED";
    }
}
