/*
 * Holds the callback through which location failures are reported as error codes.
 */
package unnamed;

public final class LocationPlugin {
    public interface ErrorCallback {
        void onError(ErrorCodes code);
    }

    public ErrorCallback errorCallback;
}
