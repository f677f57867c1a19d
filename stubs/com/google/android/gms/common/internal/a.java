/*
 * Stand-in for Google Play services' base client: the callbacks it reports a connection status to
 * (field i) and the minimum Play services version it needs (g()).
 */
package com.google.android.gms.common.internal;

public class a {
    public interface StatusCallbacks {
        void q(Object status);
    }

    public StatusCallbacks i;
    public final int minVersion;

    public a(StatusCallbacks callbacks, int minVersion) {
        this.i = callbacks;
        this.minVersion = minVersion;
    }

    public int g() {
        return this.minVersion;
    }
}
