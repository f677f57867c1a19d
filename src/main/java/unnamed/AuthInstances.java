/*
 * Finds the FirebaseAuth instance for a named app. It also appends four strings to a builder and
 * returns the builder's full text.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthInstances {
    public static FirebaseAuth forApp(String appName) {
        return FirebaseAuth.getInstance(FirebaseAppRef.forName(appName));
    }

    public static String finish(StringBuilder sb, String a, String b, String c, String d) {
        LogFormatter.appendAll(sb, a, b, c, d);
        return sb.toString();
    }
}
