/*
 * A request that acts on the user, told apart by kind: 1 send a verification mail (variant 0) or
 * verify a new email before changing to it (1); 2 unlink the password; 3 update the profile (0) or
 * the phone number (1); 4 update the password (0) or the email (1); 5 delete the account; 6 reload
 * the account; 7 refresh the tokens; 8 reauthenticate with the credential. idToken names the user
 * when no user object is at hand; payload carries the operation's value.
 */
package unnamed;

public final class KindedAuthRequest extends AuthRequest {
    private static final String[][] NAMES = {{}, {"sendEmailVerification", "verifyBeforeUpdateEmail"},
        {"unlinkEmailCredential", "unlinkEmailCredential", "unlinkEmailCredential"}, {"updateProfile", "updatePhoneNumber"},
        {"updatePassword", "updateEmail"}, {"deleteAccount"}, {"getAccountInfo"}, {"refreshToken"},
        {"reauthenticateWithCredential"}};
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
        return NAMES[this.kind][this.variant];
    }
}
