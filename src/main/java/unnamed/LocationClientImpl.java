package unnamed;

import android.os.IBinder;

public class LocationClientImpl extends LocationClient {
    public LocationClientImpl(IBinder binder) {
        super(binder);
    }

    public Object getService() {
        return i();
    }
}
