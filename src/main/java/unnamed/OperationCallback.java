package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Stores the user and tokens an operation ended with in its FirebaseAuth. */
public class OperationCallback implements UserCallback {
    public final FirebaseAuth auth;
    public final int kind;

    public OperationCallback(FirebaseAuth auth, int kind) {
        this.auth = auth;
        this.kind = kind;
    }

    @Override
    public SessionOptions onUser(SessionOptions user, TokenPair tokens) {
        return user == null ? null : this.auth.setUser(user, tokens);
    }
}
