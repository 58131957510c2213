/*
 * Stand-in for the credential controllers' intent helper (outside code, a sign-in service): marks an
 * intent for the hidden sign-in activity with the request type and the receiver it answers.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;

public final class IntentExtras {
    private IntentExtras() {
    }

    public static void putResultReceiver(ResultReceiver resultReceiver, Intent intent, String typeTag) {
        intent.putExtra("TYPE", typeTag);
        intent.putExtra("RESULT_RECEIVER", resultReceiver);
    }
}
