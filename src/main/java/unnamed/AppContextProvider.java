/*
 * The application context, for code that is handed no context: the application the process runs.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.Context;

public final class AppContextProvider {

    private AppContextProvider() {
    }

    public static Context get() {
        return ActivityThread.currentApplication();
    }
}
