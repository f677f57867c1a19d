/*
 * Parcels a registration as kind, previous and current listener binders, and the id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Registers a listener's stub under an id with the location service, replacing the previous one. */
public final class LocationUpdateRegistration implements Parcelable {
    public final int kind;
    public final LocationListenerStub previous;
    public final LocationListenerStub current;
    public final String id;

    public LocationUpdateRegistration(int kind, LocationListenerStub previous, LocationListenerStub current, Object unused, String id) {
        this.kind = kind;
        this.previous = previous;
        this.current = current;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.kind);
        // Previous is written before current, so the receiver tells them apart only by position;
        // either may be a null binder.
        parcel.writeStrongBinder(this.previous);
        parcel.writeStrongBinder(this.current);
        parcel.writeString(this.id);
    }
}
