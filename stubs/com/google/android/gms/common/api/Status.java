/* Stand-in for Google Play services' Status: the status code in field B, with an optional message in C. */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {
    public final int B;
    public final String C;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.B = code;
        this.C = message;
    }
}
