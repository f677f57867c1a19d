/*
 * Holds a fragment's LifecycleCallbacks by key, in the order added, with the fragment's state:
 * 0 new, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. A callback added late is caught
 * up to the current state; each callback saves and restores its own Bundle under its key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CallbackRegistry {
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new LinkedHashMap<>());
    public final int kind;
    public int state;
    public Bundle savedState;

    public CallbackRegistry(int kind, short unused) {
        this.kind = kind;
    }

    public void addCallback(String key, LifecycleCallback callback) {
        if (this.callbacks.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        this.callbacks.put(key, callback);
        if (this.state >= 1) {
            callback.onCreate(this.savedState == null ? null : this.savedState.getBundle(key));
        }
        if (this.state >= 2) {
            callback.onStart();
        }
        if (this.state >= 3) {
            callback.onResume();
        }
        if (this.state >= 4) {
            callback.onStop();
        }
    }

    public void restoreState(Bundle bundle) {
        this.state = 1;
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            entry.getValue().onCreate(bundle == null ? null : bundle.getBundle(entry.getKey()));
        }
    }

    public void saveState(Bundle out) {
        if (out == null) {
            return;
        }
        for (Map.Entry<String, LifecycleCallback> entry : this.callbacks.entrySet()) {
            Bundle state = new Bundle();
            entry.getValue().onSaveInstanceState(state);
            out.putBundle(entry.getKey(), state);
        }
    }
}
