/*
 * A background job on a pair of values. Kind 24 fetches the FCM registration token on the messaging
 * executor and completes the task source with it, or with the failure.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class PairRunnable implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        TaskSource source = (TaskSource) second;
        try {
            source.setResult(((FirebaseMessaging) first).blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
