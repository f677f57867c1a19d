/*
 * Holds one Android context, which CompositeFactory and ContextValueFactory read.
 */
package unnamed;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int kind) {
        this.context = context;
    }
}
