package unnamed;

import android.os.Binder;

/** The binder the location service reaches a registered listener through. */
public final class LocationListenerStub extends Binder {
    public final ListenerHolder holder;

    public LocationListenerStub(ListenerHolder holder) {
        this.holder = holder;
    }
}
