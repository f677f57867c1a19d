package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/** Records which app and user an identity-provider flow is for, for the activity that runs it. */
public final class IdpSessionStore {
    public static final String PREFERENCES = "com.google.firebase.auth.internal.ProcessDeathHelper";

    public static void save(Context context, FirebaseAuth auth, FirebaseUser user) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("firebaseAppName", auth.app.name).putString("firebaseUserUid", user.uid()).apply();
    }

    public static String appName(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("firebaseAppName", null);
    }
}
