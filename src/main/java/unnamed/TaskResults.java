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

    /** Waits, off the main thread, for the task and answers its result, or throws its failure. */
    public static Object await(TaskResult task) throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        task.whenDone(Runnable::run, done::countDown);
        done.await();
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }

    public static CompletedTask forResult(Object result) {
        return succeeded(result);
    }

    public static CompletedTask forException(Exception exception) {
        return failed(exception);
    }
}
