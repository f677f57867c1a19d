/*
 * Stand-in for Google Play services' location service binder. Transaction 3 carries a request (a
 * Bundle) with a status callback binder: the request is kept in requests and the callback is told
 * status 0 (done), or 13 (error) when the request is missing. Transactions 88 (a registration, the
 * location request, a status callback) and 59 (legacy update data with its result callback)
 * register a listener's binder: each is kept in registrations as {code, id, listener binder} and
 * its callback is told status 0.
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
    public final List<Object[]> registrations = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3 && code != 59 && code != 88) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback;
        boolean ok = true;
        if (code == 3) {
            callback = data.readStrongBinder();
            Bundle request = data.readInt() != 0 ? data.readBundle(getClass().getClassLoader()) : null;
            ok = request != null;
            if (ok) {
                requests.add(request);
            }
        } else if (code == 88) {
            data.readInt();
            data.readInt();
            data.readStrongBinder();
            IBinder listener = data.readStrongBinder();
            String id = data.readString();
            data.readInt();
            data.readInt();
            data.readLong();
            callback = data.readStrongBinder();
            registrations.add(new Object[] {code, id, listener});
        } else {
            data.readInt();
            data.readInt();
            data.readInt();
            data.readInt();
            data.readInt();
            data.readLong();
            data.createBooleanArray();
            data.readLong();
            IBinder listener = data.readStrongBinder();
            callback = data.readStrongBinder();
            registrations.add(new Object[] {code, data.readString(), listener});
        }
        Parcel status = Parcel.obtain();
        status.writeInt(ok ? 0 : 13);
        try {
            callback.transact(FIRST_CALL_TRANSACTION, status, null, 0);
        } finally {
            status.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
