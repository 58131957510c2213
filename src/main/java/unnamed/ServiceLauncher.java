/*
 * Starts a service that will call startForeground, in the form the platform version asks for.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceLauncher {

    private ServiceLauncher() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
