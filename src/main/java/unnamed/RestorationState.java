/* The "flutter/restoration" channel's state: the restoration data, whether the engine asked for it,
 * whether it has arrived, and the "get" answer held while waiting for it. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RestorationState {
    public byte[] data;
    public boolean requested;
    public boolean received;
    public boolean waitForData;
    public ChannelResult pendingResult;

    public RestorationState(boolean waitForData) {
        this.waitForData = waitForData;
    }

    /** The engine's data has arrived: a parked "get" is answered with it. */
    public void setRestorationData(byte[] data) {
        this.data = data;
        this.received = true;
        if (this.pendingResult != null) {
            this.pendingResult.success(packageData(data));
            this.pendingResult = null;
        }
    }

    public static Map<String, Object> packageData(byte[] data) {
        Map<String, Object> packaged = new HashMap<>();
        packaged.put("enabled", true);
        packaged.put("data", data);
        return packaged;
    }
}
