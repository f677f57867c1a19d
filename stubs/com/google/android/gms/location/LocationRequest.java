/* Stand-in for Google Play services' LocationRequest: the priority and interval of location updates. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public final int priority;
    public final long intervalMillis;

    public LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels just these two values; the library's class writes more fields.
        parcel.writeInt(this.priority);
        parcel.writeLong(this.intervalMillis);
    }
}
