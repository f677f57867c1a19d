/*
 * Binder proxy tied to the Google location manager service's interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public class LocationServiceProxy extends BinderProxy {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
