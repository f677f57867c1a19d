/* A callback picked by kind: with the user, kind 3 updates its profile and kind 4 its phone number. */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object onResult(Object value) {
        FirebaseUser user = (FirebaseUser) value;
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseAppRef.forName(user.appName));
        switch (this.kind) {
            case 3:
                return auth.updateProfile(user, (ProfileUpdate) this.target);
            case 4:
                return auth.updatePhoneNumber(user, (PhoneCredential) this.target);
            default:
                Errors.failUnexpected();
                return null;
        }
    }
}
