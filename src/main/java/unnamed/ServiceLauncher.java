/*
 * Starts a service that will call startForeground (API 26 and above: the callers start older
 * versions' services plainly).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceLauncher {

    private ServiceLauncher() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
