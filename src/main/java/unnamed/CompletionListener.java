/*
 * A TaskCompletionHandler built from a kind and a ResultWrapper, adding nothing else.
 */
package unnamed;

public final class CompletionListener extends TaskCompletionHandler {
    public CompletionListener(int kind, ResultWrapper result) {
        super(kind, result);
    }
}
