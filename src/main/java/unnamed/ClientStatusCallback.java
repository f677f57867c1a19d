package unnamed;

import android.os.Bundle;

public final class ClientStatusCallback extends ClientCallbackBase {
    public final com.google.android.gms.common.internal.a client;

    public ClientStatusCallback(com.google.android.gms.common.internal.a gmsClient, int code, Bundle bundle) {
        super(gmsClient, code, bundle);
        this.client = gmsClient;
    }

    @Override
    public final boolean succeed() {
        this.client.i.q(ConnectionStatus.SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(ConnectionStatus status) {
        com.google.android.gms.common.internal.a gmsClient = this.client;
        gmsClient.getClass();
        gmsClient.i.q(status);
        System.currentTimeMillis();
    }
}
