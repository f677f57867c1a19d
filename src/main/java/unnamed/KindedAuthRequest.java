/*
 * A request that acts on the signed-in user, told apart by kind: 1 send a verification mail
 * (variant 0) or verify a new email before updating it (variant 1), 2 unlink the password, 5
 * delete the account. idToken names the user when no user object is at hand; payload carries the
 * operation's value (action-code settings, the new email...).
 */
package unnamed;

public final class KindedAuthRequest extends AuthRequest {
    public final int kind;
    public final int variant;
    public String idToken;
    public Object payload;

    public KindedAuthRequest(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }

    @Override
    public String getApiName() {
        switch (this.kind) {
            case 1:
                return this.variant == 0 ? "sendEmailVerification" : "verifyBeforeUpdateEmail";
            case 2:
                return "unlinkEmailCredential";
            case 5:
                return "deleteAccount";
            default:
                return "unknown";
        }
    }
}
