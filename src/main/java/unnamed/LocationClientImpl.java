package unnamed;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/** A location client with the features its service offers and its listeners' stubs by key. */
public class LocationClientImpl extends LocationClient {
    public final Map listeners = new HashMap();
    public final ApiFeature[] features;

    public LocationClientImpl(IBinder binder, ApiFeature[] features) {
        super(binder);
        this.features = features;
    }

    public ApiFeature[] getAvailableFeatures() {
        return this.features;
    }
}
