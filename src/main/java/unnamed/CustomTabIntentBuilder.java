package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** Builds the intent that opens a link in a custom tab, and its start options (none). */
public final class CustomTabIntentBuilder {
    public final int kind;

    public CustomTabIntentBuilder(int kind) {
        this.kind = kind;
    }

    public Reply build() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
        return new Reply(intent, null);
    }
}
