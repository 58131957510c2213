/*
 * A call's outcome: its status and, when it failed, the cause.
 */
package unnamed;

public final class u51 implements tz1 {
    public final r51 status;
    public final n51 cause;

    public u51(r51 status, n51 cause) {
        this.status = status;
        this.cause = cause;
    }
}
