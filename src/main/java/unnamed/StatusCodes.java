/*
 * Builds a Status from a bare code, with no message, intent or connection result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCodes {
    public static Status forCode(int code) {
        return new Status(code, null, null, null);
    }
}
