/*
 * Enrollment start request for TOTP factors that adds nothing to its superclass.
 */
package unnamed;

public final class TotpEnrollmentStartRequest extends EnrollmentStartRequest {
}
