/*
 * An ApiResponse carrying one session info string, which is fixed at construction.
 */
package unnamed;

public final class EnrollmentResponse implements ApiResponse {
    public final String sessionInfo;

    public EnrollmentResponse(String sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public String getSessionInfo() {
        return this.sessionInfo;
    }
}
