package unnamed;

import android.os.Bundle;

public abstract class ClientCallbackBase {
    public final int code;
    public final Bundle bundle;

    public ClientCallbackBase(com.google.android.gms.common.internal.a client, int code, Bundle bundle) {
        this.code = code;
        this.bundle = bundle;
    }

    public abstract boolean succeed();

    public abstract void onFailure(ConnectionStatus status);
}
