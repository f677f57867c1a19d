/*
 * Platform Fragment that holds named lifecycle callbacks and forwards its own lifecycle events to
 * them. Callbacks are stored by key in a registry. onCreate restores the registry's state from the
 * bundle and onSaveInstanceState saves it. Start, resume, stop and destroy each record a state
 * number in the registry and then walk the callbacks, and activity results reach every callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleCallbackHost {
    /**
     * Static map whose keys are held weakly.
     */
    public static final WeakHashMap instances = new WeakHashMap();
    public final CallbackRegistry lifecycleManager = new CallbackRegistry(21, (short) 0);

    @Override
    public final void putCallback(String key, LifecycleCallback callback) {
        this.lifecycleManager.addCallback(key, callback);
    }

    @Override
    public final LifecycleCallback getCallback(Class cls, String key) {
        // A missing key yields null, since Class.cast passes null through; a callback of another
        // type throws ClassCastException.
        return (LifecycleCallback) cls.cast(this.lifecycleManager.callbacks.get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dump(prefix, fileDescriptor, printWriter, args);
        Iterator it = this.lifecycleManager.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The superclass runs first, then every callback receives the same request code, result
        // code and intent.
        super.onActivityResult(requestCode, resultCode, intent);
        Iterator it = this.lifecycleManager.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleManager.restoreState(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CallbackRegistry registry = this.lifecycleManager;
        // Each lifecycle method sets the registry state after the superclass call: 2 on start, 3
        // on resume, 4 on stop, 5 here.
        registry.state = 5;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CallbackRegistry registry = this.lifecycleManager;
        registry.state = 3;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.lifecycleManager.saveState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        CallbackRegistry registry = this.lifecycleManager;
        registry.state = 2;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CallbackRegistry registry = this.lifecycleManager;
        registry.state = 4;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }
}
