/*
 * The call that CallManager tracks: its ids, the caller's name, and whether it was answered.
 */
package unnamed;

public final class CallInfo {

    public final String callId;

    public final String conversationId;

    public final String callerName;

    public final String deviceId;

    public boolean answered;

    public CallInfo(String callId, String conversationId, String callerName, String deviceId, boolean answered) {
        this.callId = callId;
        this.conversationId = conversationId;
        this.callerName = callerName;
        this.deviceId = deviceId;
        this.answered = answered;
    }
}
