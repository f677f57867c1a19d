/*
 * A Parcelable that writes a LocationRequest, four boolean flags and a maximum location age in a
 * fixed order for the legacy location service.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/** A location request as the legacy service API takes it. */
public final class LocationRequestInternal implements Parcelable {
    public final LocationRequest request;
    public final boolean hideFromAppOps;
    public final boolean forceCoarseLocation;
    public final boolean exemptFromBackgroundThrottle;
    public final boolean bypass;
    public final long maxLocationAgeMillis;

    public LocationRequestInternal(LocationRequest request, List clients, boolean hideFromAppOps,
            boolean forceCoarseLocation, boolean exemptFromBackgroundThrottle, boolean bypass, long maxLocationAgeMillis) {
        this.request = request;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.exemptFromBackgroundThrottle = exemptFromBackgroundThrottle;
        this.bypass = bypass;
        this.maxLocationAgeMillis = maxLocationAgeMillis;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is the wire layout: request, then the flag array, then the age;
        // reordering changes what the receiver reads.
        ParcelWriter.writeParcelable(parcel, this.request);
        // The four flags travel as one boolean array in this order; swapping two would swap their
        // meaning on the other side.
        parcel.writeBooleanArray(new boolean[] {this.hideFromAppOps, this.forceCoarseLocation,
            this.exemptFromBackgroundThrottle, this.bypass});
        parcel.writeLong(this.maxLocationAgeMillis);
    }
}
