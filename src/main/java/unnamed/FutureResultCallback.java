/*
 * Receives the outcome of an operation: a result on success, or a Throwable on error.
 */
package unnamed;

public interface FutureResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
