/*
 * Adds a handler for a successful service response to the failure sink.
 */
package unnamed;

public interface AuthResponseCallback extends AuthFailureSink {
    void handleResult(ApiResponse response);
}
