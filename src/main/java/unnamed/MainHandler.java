/*
 * Lazily creates one main-looper Handler; the method is synchronized so concurrent first calls
 * share a single Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private static Handler handler;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
