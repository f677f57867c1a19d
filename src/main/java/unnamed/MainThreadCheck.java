/*
 * Hands off-main-thread calls to Failures.illegalState; on the main thread it returns quietly.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadCheck {
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Failures.illegalState("Must be called on the main thread");
        }
    }
}
