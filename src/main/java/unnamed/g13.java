/*
 * A task's outcome: here always complete, with its result.
 */
package unnamed;

public final class g13 {
    public final Object result;

    public g13(Object result) {
        this.result = result;
    }
}
