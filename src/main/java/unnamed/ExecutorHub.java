package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor; one thread, so its tasks run in the order given. */
public final class ExecutorHub {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
