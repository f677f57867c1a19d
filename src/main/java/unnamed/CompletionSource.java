/* Completes its task once, with a result or an exception; later completions are ignored. */
package unnamed;

public class CompletionSource {
    public final CompletedTask task = new CompletedTask();
    public final CancelToken cancelToken;

    public CompletionSource() {
        this(null);
    }

    public CompletionSource(CancelToken cancelToken) {
        this.cancelToken = cancelToken;
    }

    public final boolean setResult(Object result) {
        return this.task.finish(result, null);
    }

    public final boolean setException(Exception exception) {
        return this.task.finish(null, exception);
    }
}
