/*
 * Receives the answer and decline actions of the call notification (NotificationHelper.
 * createCallActionIntent) and hands their call_id to CallManager.
 */
package eu.zalnorel.messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CallManager;

public final class CallActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String callId = intent.getStringExtra("call_id");
        if (callId == null) {
            return;
        }
        String action = intent.getAction();
        if ("eu.zalnorel.messenger.CALL_ANSWER".equals(action)) {
            CallManager.answerCall(context, callId);
        } else if ("eu.zalnorel.messenger.CALL_DECLINE".equals(action)) {
            CallManager.endLocally(context, callId, "declined from the notification");
        }
    }
}
