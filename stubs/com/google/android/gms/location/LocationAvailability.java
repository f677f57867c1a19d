/* Stand-in for Google Play services' LocationAvailability: its status (1000 and up: not available). */
package com.google.android.gms.location;

public class LocationAvailability {
    public final int locationStatus;

    public LocationAvailability(int status) {
        this.locationStatus = status;
    }
}
