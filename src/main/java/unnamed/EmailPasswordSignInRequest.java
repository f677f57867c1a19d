package unnamed;

/** Signs in with, or links to the user, an email and password. */
public final class EmailPasswordSignInRequest extends AuthRequest {
    public EmailPasswordSignInRequest(EmailCredential credential) {
        this.credential = credential;
        this.email = credential.identity;
    }

    @Override
    public String getApiName() {
        return this.user == null ? "signInWithEmailAndPassword" : "linkEmailAuthCredential";
    }
}
