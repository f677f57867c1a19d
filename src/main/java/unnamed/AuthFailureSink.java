/*
 * Receives a failure as the server's code string.
 */
package unnamed;

public interface AuthFailureSink {
    void onFailure(String serverCode);
}
