/* Stand-in for Google Play services' LocationAvailability: its status, in field E (1000 and up: not available). */
package com.google.android.gms.location;

public class LocationAvailability {
    public final int E;

    public LocationAvailability(int status) {
        this.E = status;
    }
}
