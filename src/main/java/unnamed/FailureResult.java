/*
 * An ErrorResult whose constructor accepts only an AuthException.
 */
package unnamed;

public final class FailureResult extends ErrorResult {
    public FailureResult(AuthException exception) {
        super(exception);
    }
}
