package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Coroutines {
    /** Starts the block on the executor; the job ends with its result or error. */
    public static DeferredJob launchAsync(Object executor, Object context, Object start, Callable block, int flags) {
        DeferredJob job = new DeferredJob();
        ((Executor) executor).execute(() -> {
            try {
                job.finish(block.call(), null);
            } catch (Exception e) {
                job.finish(null, e);
            }
        });
        return job;
    }
}
