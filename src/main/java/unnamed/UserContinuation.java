package unnamed;

public final class UserContinuation extends TokenContinuation {
    public UserContinuation(int kind, hd4 user) {
        super(user, null, null, kind, false);
    }
}
