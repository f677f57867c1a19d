/*
 * Writes warning messages to the Android log under the FirebaseAuth tag.
 */
package unnamed;

import android.util.Log;

public final class AuthLogger {
    public static void warn(String message) {
        Log.w("FirebaseAuth", message);
    }
}
