/*
 * The ring timeout, posted when a call starts ringing: when it fires and the call is still the
 * tracked one and still unanswered, the call is ended locally, as if declined. kind is kept as
 * the ring path passes it.
 */
package unnamed;

import android.content.Context;

public final class TimeoutTask implements Runnable {

    public final int kind;

    public final String callId;

    public final Context context;

    public TimeoutTask(int kind, String callId, Context context) {
        this.kind = kind;
        this.callId = callId;
        this.context = context;
    }

    @Override
    public void run() {
        CallInfo call = CallManager.activeCall;
        if (call != null && call.callId.equals(callId) && !call.answered) {
            CallManager.endLocally(context, callId, "timeout");
        }
    }
}
