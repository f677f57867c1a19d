/* A client connected to the location service's binder; getService() gives the service proxy. */
package unnamed;

import android.os.IBinder;

public class LocationClient {
    public final IBinder binder;

    public LocationClient(IBinder binder) {
        this.binder = binder;
    }

    public Object getService() {
        return new LocationService(binder);
    }
}
