package unnamed;

/** Background work that ends once, with a result or an error; handlers run when it ends. */
public final class DeferredJob extends TaskResult {
    public void onCompletion(JobCompletionHandler handler) {
        whenDone(Runnable::run, handler);
    }
}
