/*
 * Stand-in for androidx.core's call style: an incoming call (callType 1) from person, with answer
 * and decline intents. From API 31 it is the platform's call style; before that the two intents
 * become plain actions.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

public class CallNotificationStyle {

    public int callType;

    public CallPerson person;

    public android.app.PendingIntent answerIntent;

    public android.app.PendingIntent declineIntent;

    public void apply(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setStyle(Notification.CallStyle.forIncomingCall(person.toPerson(), declineIntent, answerIntent));
        } else {
            builder.addAction(new Notification.Action.Builder(null, "Decline", declineIntent).build());
            builder.addAction(new Notification.Action.Builder(null, "Answer", answerIntent).build());
        }
    }
}
