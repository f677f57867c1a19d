/*
 * TokenContinuation for a user and a kind, with a null value and null settings.
 */
package unnamed;

public final class UserContinuation extends TokenContinuation {
    public UserContinuation(int kind, FirebaseUser user) {
        super(user, null, null, kind, false);
    }
}
