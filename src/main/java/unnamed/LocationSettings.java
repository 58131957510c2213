/*
 * The device's location settings.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationSettings {
    private LocationSettings() {
    }

    /**
     * True only when the system location manager exists and reports location turned on; a missing
     * manager counts as disabled.
     */
    public static boolean isServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
