/*
 * A call status; OK is the status of a call that went well.
 */
package unnamed;

public final class CallStatus {
    public static final CallStatus OK = new CallStatus();
}
