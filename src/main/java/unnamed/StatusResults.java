package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResults {
    // A Status is its own result.
    public static Object fromStatus(Status status) {
        return status;
    }
}
