/*
 * Base for callbacks tied to a BaseGmsClient that keep a result code and a Bundle; subclasses
 * decide success in succeed and handle a ConnectionStatus failure in onFailure.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ClientCallbackBase {
    public final int code;
    public final Bundle bundle;

    public ClientCallbackBase(BaseGmsClient client, int code, Bundle bundle) {
        this.code = code;
        this.bundle = bundle;
    }

    public abstract boolean succeed();

    public abstract void onFailure(ConnectionStatus status);
}
