/*
 * The ring screen's buttons: code 0 declines the screen's call (CallManager.endLocally), code 1
 * answers it (CallManager.answerCall) and closes the screen, since the call goes on in
 * MainActivity.
 */
package unnamed;

import eu.zalnorel.messenger.CallActivity;

public final class CallActionHandler implements CallAction {

    public final CallActivity activity;

    public final int code;

    public CallActionHandler(CallActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void perform() {
        if (code == 0) {
            CallManager.endLocally(activity, activity.callId, "declined");
        } else {
            CallManager.answerCall(activity, activity.callId);
            activity.finish();
        }
    }
}
