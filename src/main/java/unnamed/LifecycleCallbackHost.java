/*
 * Keeps lifecycle callbacks under string keys and exposes the activity hosting them.
 */
package unnamed;

import android.app.Activity;

public interface LifecycleCallbackHost {
    void putCallback(String key, LifecycleCallback callback);

    LifecycleCallback getCallback(Class cls, String key);

    Activity getHostActivity();
}
