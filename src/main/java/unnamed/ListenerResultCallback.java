package unnamed;

import android.os.Binder;
import android.os.Parcel;

/** The binder the location service answers a legacy registration through, with a status code. */
public final class ListenerResultCallback extends Binder {
    public final CompletionSource source;
    public final LocationListenerStub stub;

    public ListenerResultCallback(CompletionSource source, LocationListenerStub stub) {
        this.source = source;
        this.stub = stub;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            this.source.setResult(null);
        } else {
            this.source.setException(new IllegalStateException("Location updates failed with status " + status));
        }
        return true;
    }
}
