/*
 * A UserCallback that hands back the session it is given and signs out the user it was built with
 * when that session is null.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Signs the user out once its account is gone. */
public final class AccountCallback implements UserCallback {
    public final FirebaseAuth auth;
    public final FirebaseUser user;

    public AccountCallback(FirebaseAuth auth, FirebaseUser user) {
        this.auth = auth;
        this.user = user;
    }

    @Override
    public SessionOptions onUser(SessionOptions user, TokenPair tokens) {
        // AuthCallbackRelay.onSucceeded calls onUser with null when the request ends with no user
        // to hand on.
        if (user == null) {
            this.auth.signOut(this.user);
        }
        return user;
    }
}
