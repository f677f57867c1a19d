/*
 * Stand-in for Google Play services' base client: the callbacks it reports a connection status to
 * and the minimum Play services version it needs.
 */
package com.google.android.gms.common.internal;

public class BaseGmsClient {
    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(Object status);
    }

    public ConnectionProgressReportCallbacks mConnectionProgressReportCallbacks;
    public final int minVersion;

    public BaseGmsClient(ConnectionProgressReportCallbacks callbacks, int minVersion) {
        this.mConnectionProgressReportCallbacks = callbacks;
        this.minVersion = minVersion;
    }

    public int getMinApkVersion() {
        return this.minVersion;
    }
}
