/* Tasks that are already complete. */
package unnamed;

public final class TaskResults {
    public static CompletedTask succeeded(Object result) {
        CompletionSource source = new CompletionSource();
        source.setResult(result);
        return source.task;
    }

    public static CompletedTask failed(Exception exception) {
        CompletionSource source = new CompletionSource();
        source.setException(exception);
        return source.task;
    }

    public static CompletedTask forResult(Object result) {
        return succeeded(result);
    }

    public static CompletedTask forException(Exception exception) {
        return failed(exception);
    }
}
