/*
 * The ring timeout, posted when a call starts ringing: when it fires and the call is still the
 * tracked one and still unanswered, the call is ended locally, as if declined. The kind that the
 * ring path passes selects nothing here.
 */
package unnamed;

import android.content.Context;

public final class TimeoutTask implements Runnable {

    public final String callId;

    public final Context context;

    public TimeoutTask(int kind, String callId, Context context) {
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
