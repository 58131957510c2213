/*
 * The intent that opens the ring screen for one call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import eu.zalnorel.messenger.CallActivity;

/**
 * Builds the intent that opens CallActivity for one call, carrying call_id and caller_name as
 * extras.
 */
public final class CallActivityIntents {

    private CallActivityIntents() {
    }

    public static Intent newIntent(Context context, String callId, String callerName) {
        Intent intent = new Intent(context, CallActivity.class);
        // NEW_TASK allows starting from a non-activity context; SINGLE_TOP reuses a ring screen
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("call_id", callId);
        intent.putExtra("caller_name", callerName);
        return intent;
    }
}
