/*
 * Two string constants: a network error type and a fetch-failed code.
 */
package unnamed;

public final class ErrorCode {
    public static final String FETCH_FAILED_TYPE = "NETWORK_ERROR";
    public static final String FETCH_FAILED_CODE = "FETCH_FAILED";
}
