/*
 * Reports the result of a Google Play services client's service binding to the client's
 * progress-report callbacks: success reports SUCCESS and returns true, and failure forwards the
 * given status.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ClientStatusCallback extends ClientCallbackBase {
    public final BaseGmsClient client;

    public ClientStatusCallback(BaseGmsClient gmsClient, int code, Bundle bundle) {
        super(gmsClient, code, bundle);
        this.client = gmsClient;
    }

    @Override
    public final boolean succeed() {
        this.client.mConnectionProgressReportCallbacks.onReportServiceBinding(ConnectionStatus.SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(ConnectionStatus status) {
        this.client.mConnectionProgressReportCallbacks.onReportServiceBinding(status);
    }
}
