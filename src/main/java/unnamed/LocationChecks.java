/*
 * Asks the system LocationManager whether location is on; isLocationEnabled needs API 28 or later.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationChecks {
    public static boolean isLocationEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
