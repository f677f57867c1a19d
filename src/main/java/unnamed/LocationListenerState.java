/*
 * Bundles the context and plugin for a location listener, both fixed at construction.
 */
package unnamed;

import android.content.Context;

public final class LocationListenerState {
    public final Context context;
    public final LocationPlugin plugin;

    public LocationListenerState(Context context, LocationPlugin plugin) {
        this.context = context;
        this.plugin = plugin;
    }
}
