/* Client side of a remote binder interface: transact sends a parcel and rethrows the remote's exception. */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Writes the descriptor first, so the callee can check which interface the parcel is meant for
     * before the caller appends arguments.
     */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Throws, here as a runtime exception, any exception the remote side wrote into the
            // reply.
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels go back to the pool, including the caller's data, so callers must not
            // touch data after transact.
            data.recycle();
            reply.recycle();
        }
    }
}
