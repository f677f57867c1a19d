/*
 * Stand-in for Google Play services' location service binder. Transaction 3 carries a request (a
 * Bundle) with a status callback binder: the request is kept in requests and the callback is told
 * status 0 (done), or 13 (error) when the request is missing.
 */
package com.google.android.gms.location.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class LocationServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    public final List<Bundle> requests = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        Bundle request = data.readInt() != 0 ? data.readBundle(getClass().getClassLoader()) : null;
        if (request != null) {
            requests.add(request);
        }
        Parcel status = Parcel.obtain();
        status.writeInt(request != null ? 0 : 13);
        try {
            callback.transact(FIRST_CALL_TRANSACTION, status, null, 0);
        } finally {
            status.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
