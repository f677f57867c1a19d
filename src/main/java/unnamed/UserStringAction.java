package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Changes the user's password (kind 0) or email (kind 1) to the value. */
public final class UserStringAction extends ResultCallback {
    public UserStringAction(String value, int kind) {
        super(kind, value);
    }

    @Override
    public Object onResult(Object value) {
        FirebaseUser user = (FirebaseUser) value;
        return FirebaseAuth.getInstance(FirebaseAppRef.forName(user.appName)).updateUserString(user, this.kind, (String) this.target);
    }
}
