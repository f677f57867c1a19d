/*
 * A RemoteProxy built from a binder and a descriptor, adding nothing else.
 */
package unnamed;

import android.os.IBinder;

public class BinderProxy extends RemoteProxy {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
