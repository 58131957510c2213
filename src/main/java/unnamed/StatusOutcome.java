/*
 * A call's outcome: its status and, when it failed, the cause.
 */
package unnamed;

public final class StatusOutcome implements CallOutcome {
    public final CallStatus status;
    public final CallFailure cause;

    public StatusOutcome(CallStatus status, CallFailure cause) {
        this.status = status;
        this.cause = cause;
    }
}
