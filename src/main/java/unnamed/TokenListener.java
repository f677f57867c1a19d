package unnamed;

/** Replies the details of a user once a task on it (its reload) has finished. */
public final class TokenListener extends TaskCompletionHandler {
    public final hd4 user;

    public TokenListener(ResultWrapper result, int kind, hd4 user) {
        super(kind, result);
        this.user = user;
    }

    @Override
    Object successValue(TaskResult task) {
        return userDetails(this.user);
    }
}
