/* The host of the auth calls, with the activity the provider flows start from. */
package unnamed;

public final class AuthActivityDelegate implements AuthDelegate {
    public Object activity;

    public AuthActivityDelegate(Object activity) {
        this.activity = activity;
    }

    /**
     * Runs the action on the signed-in user, then reloads the user and replies its details; any
     * failure, or no user, is replied as the error.
     */
    public static void withUser(FirebaseUser user, ResultWrapper result, ResultCallback action) {
        if (user == null) {
            result.send(new ReplyEnvelope(new FailureResult(new AuthException("NO_CURRENT_USER", "No user currently signed in.", null))));
            return;
        }
        TaskResult task = (TaskResult) action.onResult(user);
        task.addOnCompleteListener(done -> {
            if (!done.isSuccessful()) {
                new TaskCompletionHandler(0, result).onComplete(done);
            } else {
                user.reload().addOnCompleteListener(new TokenListener(result, 23, user));
            }
        });
    }
}
