package unnamed;

/** Replies the details of a user once a task on it (its reload) has finished. */
public final class TokenListener extends TaskCompletionHandler {
    public final FirebaseUser user;

    public TokenListener(ResultWrapper result, int kind, FirebaseUser user) {
        super(kind, result);
        this.user = user;
    }

    @Override
    Object successValue(TaskResult task) {
        return userDetails(this.user);
    }
}
