/* Completes a task when the service reports a status code back through this binder: 0 succeeds. */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public class ResultCallbackBinder extends Binder {
    public final CompletionSource source;

    public ResultCallbackBinder(int kind, CompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            source.setResult(null);
        } else {
            source.setException(new CallError(status, null, "Location service status " + status));
        }
        return true;
    }
}
