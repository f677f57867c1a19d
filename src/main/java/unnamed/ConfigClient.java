/*
 * Holds an Android context, an int version and a SchemaHelper, all fixed at construction;
 * CompositeFactory builds these.
 */
package unnamed;

import android.content.Context;

public final class ConfigClient {
    public final Context context;
    public final int version;
    public final SchemaHelper schema;

    public ConfigClient(Context context, int version, SchemaHelper schema) {
        this.context = context;
        this.version = version;
        this.schema = schema;
    }
}
