/*
 * wrap returns the Status it is given, unchanged, including null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusWrapper {
    public static Status wrap(Status status) {
        return status;
    }
}
