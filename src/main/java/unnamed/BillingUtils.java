/*
 * Billing helpers: the billing result an activity returned in its intent, and warnings.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class BillingUtils {
    private BillingUtils() {
    }

    // The intent's RESPONSE_CODE and DEBUG_MESSAGE extras; without an intent or its extras the
    // result is ERROR (6). A missing code counts as OK (0).
    public static ResultCode resultFromIntent(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            logWarn(tag, "Got null intent!");
            return new ResultCode(6, "An internal error occurred.");
        }
        return new ResultCode(extras.getInt("RESPONSE_CODE", 0), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
