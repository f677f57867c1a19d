package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Background work that ends once, with a result or an error; handlers run when it ends. */
public final class DeferredJob {
    private final List<Runnable> handlers = new ArrayList<>();
    private boolean done;
    public Object result;
    public Exception error;

    final void finish(Object result, Exception error) {
        List<Runnable> ready;
        synchronized (this) {
            this.result = result;
            this.error = error;
            this.done = true;
            ready = new ArrayList<>(this.handlers);
        }
        for (Runnable handler : ready) {
            handler.run();
        }
    }

    public void onCompletion(JobCompletionHandler handler) {
        synchronized (this) {
            if (!this.done) {
                this.handlers.add(handler);
                return;
            }
        }
        handler.run();
    }
}
