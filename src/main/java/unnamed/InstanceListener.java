package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Makes the user a sign-in ended with the current user of its FirebaseAuth. */
public final class InstanceListener extends OperationCallback {
    public InstanceListener(FirebaseAuth auth) {
        super(auth, 1);
    }
}
