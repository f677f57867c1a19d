/*
 * Holds a Throwable as a result value; FailureResult narrows it to AuthException.
 */
package unnamed;

public class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
