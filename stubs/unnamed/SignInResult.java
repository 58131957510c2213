/*
 * Stand-in for the Play services begin-sign-in result (outside code, a sign-in service): the pending
 * intent that runs the sign-in flow.
 */
package unnamed;

import android.app.PendingIntent;

public final class SignInResult {
    public final PendingIntent pendingIntent;

    public SignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
