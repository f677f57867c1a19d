/*
 * Turns a Play services Status into a CodedException by delegating to AuthErrors.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ExceptionMapper {
    public static CodedException fromStatus(Status status) {
        return AuthErrors.toException(status);
    }
}
