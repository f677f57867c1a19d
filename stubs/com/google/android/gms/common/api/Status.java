/* Stand-in for Google Play services' Status: the status code, in field B. */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {
    public final int B;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.B = code;
    }
}
