/* A client connected to the location service's binder; i() gives the service proxy. */
package unnamed;

import android.os.IBinder;

public class LocationClient {
    public final IBinder binder;

    public LocationClient(IBinder binder) {
        this.binder = binder;
    }

    public Object i() {
        return new LocationService(binder);
    }
}
