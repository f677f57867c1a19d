/*
 * Continues a user's token task: kind 25 asks the service to verify a new email before changing
 * the user's to it; kind 16 (UserContinuation) sends the user a verification mail.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public class TokenContinuation implements TaskContinuation {
    public final FirebaseUser user;
    public final String value;
    public final ActionCodeSettings settings;
    public final int kind;

    public TokenContinuation(FirebaseUser user, String value, ActionCodeSettings settings, int kind, boolean flag) {
        this.user = user;
        this.value = value;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object then(TaskResult task) {
        String token = ((TokenResult) task.getResult()).token;
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseAppRef.forName(this.user.appName));
        if (this.kind == 25) {
            return auth.verifyBeforeUpdateEmail(token, this.value, this.settings);
        }
        return auth.sendEmailVerification(this.settings, token);
    }
}
