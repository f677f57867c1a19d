/*
 * Parcels one update call as operation, request, two binders and an id, in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A legacy location-updates call: the operation, the request, the listener's stub and the result callback. */
public final class LocationRequestUpdateData implements Parcelable {
    public final int operation;
    public final LocationRequestInternal request;
    public final LocationListenerStub stub;
    public final ListenerResultCallback callback;
    public final String id;

    public LocationRequestUpdateData(int operation, LocationRequestInternal request, Object pendingIntent,
            LocationListenerStub stub, Object callbackStub, ListenerResultCallback callback, String id) {
        this.operation = operation;
        this.request = request;
        this.stub = stub;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The operation code goes first, as the fixed head of the layout.
        parcel.writeInt(this.operation);
        ParcelWriter.writeParcelable(parcel, this.request);
        // Stubs are written as strong binders so the service can call back into this process; a
        // null stub writes a null binder, and the callback follows the stub by position.
        parcel.writeStrongBinder(this.stub);
        parcel.writeStrongBinder(this.callback);
        parcel.writeString(this.id);
    }
}
