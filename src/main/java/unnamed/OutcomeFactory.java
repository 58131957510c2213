/*
 * Makes call outcomes: a good one, or one with a status and its cause.
 */
package unnamed;

public interface OutcomeFactory {
    CallOutcome success();

    CallOutcome failure(CallStatus status, CallFailure cause);
}
