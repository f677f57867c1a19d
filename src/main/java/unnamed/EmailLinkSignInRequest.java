package unnamed;

/** Signs in with, or links to the user, an email proven by a sign-in link (the link's oob code). */
public final class EmailLinkSignInRequest extends AuthRequest {
    public final String tenantId;

    public EmailLinkSignInRequest(EmailCredential credential, String tenantId) {
        this.credential = credential;
        this.email = credential.identity;
        this.tenantId = tenantId;
    }

    @Override
    public String getApiName() {
        return this.user == null ? "signInWithEmailLink" : "linkEmailAuthCredential";
    }
}
