/*
 * Tells whether Google Play services is usable on this device, from the package manager: 0
 * available, 1 missing, 2 older than the minimum version asked for, 3 disabled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PlayServicesChecker {
    // The Play services version this client is built against.
    private static final int MIN_VERSION = 12451000;

    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    public int getStatus(Context context) {
        return checkAvailability(context, MIN_VERSION);
    }
}
