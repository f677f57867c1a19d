/*
 * Keeps exactly one AppScope per Application, created on first request under the class lock, and
 * each scope owns its own executors.
 */
package unnamed;

import android.app.Application;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An application's background executors; io() runs blocking work. */
public final class AppScope {
    /**
     * With weak keys, an Application's entry can be dropped once nothing else references it; every
     * access goes through the synchronized from.
     */
    private static final Map<Application, AppScope> SCOPES = new WeakHashMap<>();
    public final Dispatchers dispatchers = new Dispatchers();

    public static synchronized AppScope from(Application application) {
        return SCOPES.computeIfAbsent(application, app -> new AppScope());
    }

    public static final class Dispatchers {
        /**
         * Threads in this cached pool are made on demand and reused, so blocking work handed to
         * io() is not capped at a fixed thread count.
         */
        private final ExecutorService io = Executors.newCachedThreadPool();

        public Executor io() {
            return this.io;
        }
    }
}
