/*
 * Stand-in for the Play services sign-in controller (outside code, a sign-in service): the context
 * that starts the hidden sign-in activity and the receiver that the activity answers.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

public final class SignInController {
    public final Context context;
    public final ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper()));

    public SignInController(Context context) {
        this.context = context;
    }
}
