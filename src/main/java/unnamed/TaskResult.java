/*
 * A task that completes once, with a result or an exception. Listeners added with
 * addOnCompleteListener run once on the main thread after completion; continueWithTask runs a
 * continuation on an executor and mirrors its outcome in a new task. AuthTask, PendingResult and
 * CompletedTask are this same task under the names the files use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskResult {
    /**
     * Callbacks queued before completion, guarded by this; finish drains them once.
     */
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Completes at most once: a second call returns false and changes nothing. Success depends
     * only on error being null. Waiting callbacks are copied and cleared under the lock and then
     * run outside it, so no lock is held while they execute.
     */
    final boolean finish(Object value, Exception error) {
        List<Runnable> ready;
        synchronized (this) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
            this.exception = error;
            ready = new ArrayList<>(this.waiting);
            this.waiting.clear();
        }
        for (Runnable runnable : ready) {
            runnable.run();
        }
        return true;
    }

    /**
     * Before completion the runnable is queued as a hand-off to executor; after completion it goes
     * to executor at once. The check and the enqueue share the lock that finish uses, so no
     * runnable is lost between them.
     */
    final void whenDone(Executor executor, Runnable runnable) {
        synchronized (this) {
            if (!this.complete) {
                this.waiting.add(() -> executor.execute(runnable));
                return;
            }
        }
        executor.execute(runnable);
    }

    public final synchronized boolean isComplete() {
        return this.complete;
    }

    public final synchronized boolean isSuccessful() {
        // A task finished with a null error counts as successful even when its result is null.
        return this.complete && this.exception == null;
    }

    public final synchronized Exception getException() {
        return this.exception;
    }

    /**
     * Throws IllegalStateException before completion and wraps a stored failure in
     * RuntimeException, so callers check isSuccessful first.
     */
    public final synchronized Object getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.exception != null) {
            throw new RuntimeException(this.exception);
        }
        return this.result;
    }

    public final TaskResult addOnCompleteListener(TaskCompleteListener listener) {
        whenDone(MainExecutors.MAIN, () -> listener.onComplete(this));
        return this;
    }

    /**
     * The listener runs on success too and must check isSuccessful itself.
     */
    public final TaskResult addOnFailureListener(TaskCompleteListener listener) {
        return addOnCompleteListener(listener);
    }

    /**
     * The continuation runs on executor once this task completes, and a thrown Exception fails the
     * new task. A returned TaskResult is followed until it finishes and its result and exception
     * are copied; any other value succeeds the new task at once.
     */
    public final CompletedTask continueWithTask(Executor executor, TaskContinuation continuation) {
        CompletionSource next = new CompletionSource();
        whenDone(executor, () -> {
            try {
                Object value = continuation.then(this);
                if (value instanceof TaskResult) {
                    TaskResult inner = (TaskResult) value;
                    // Runnable::run makes the copy on whichever thread finishes inner, once inner
                    // is complete.
                    inner.whenDone(Runnable::run, () -> next.task.finish(inner.result, inner.exception));
                } else {
                    next.setResult(value);
                }
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    public final CompletedTask addOnCompleteListener(Executor executor, TaskContinuation continuation) {
        return continueWithTask(executor, continuation);
    }
}
