/*
 * Relays the sign-in service's answer to a request into the request's task: a user goes to the
 * request's listener and the task gets the auth result (user, additional info, credential); a
 * failure status becomes the task's exception.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class AuthCallbackRelay implements AuthFailureSink {
    public final AuthRequest request;
    public final CompletionSource source;

    public AuthCallbackRelay(AuthRequest request, CompletionSource source) {
        this.request = request;
        this.source = source;
    }

    public void onUser(SessionOptions user, TokenPair tokens) {
        SessionOptions held = this.request.listener != null ? this.request.listener.onUser(user, tokens) : user;
        complete(new ValueTriple(held, null, this.request.credential), null);
    }

    /** The request ended with no user to hand on (an account that is gone): the listener hears null. */
    public void onSucceeded() {
        if (this.request.listener != null) {
            this.request.listener.onUser(null, null);
        }
        complete(null, null);
    }

    public void onFailureStatus(Status status) {
        complete(null, status);
    }

    public void onEnrollmentSession(String sessionInfo) {
        complete(sessionInfo, null);
    }

    public void onTotpEnrollment(EnrollmentResponse response) {
        complete(response, null);
    }

    @Override
    public void onFailure(String serverCode) {
        onFailureStatus(StatusErrors.fromCode(serverCode));
    }

    private void complete(Object result, Status status) {
        new TaskDispatcher(0, this.request, this.source, false).completeTask(result, status);
    }
}
