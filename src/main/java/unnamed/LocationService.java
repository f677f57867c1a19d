/*
 * Concrete location service proxy adding nothing beyond the base constructor.
 */
package unnamed;

import android.os.IBinder;

public class LocationService extends LocationServiceProxy {
    public LocationService(IBinder remote) {
        super(remote);
    }
}
