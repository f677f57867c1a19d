/*
 * Executor posting each task to the main looper; both fields hold one instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor MAIN = runnable -> MainHandler.get().post(runnable);
    public static final Executor executor = MAIN;
}
