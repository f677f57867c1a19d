package unnamed;

/** Signs in with, or links to the user, another provider's credential. */
public final class CredentialSignInRequest extends AuthRequest {
    public CredentialSignInRequest(AuthCredentialBase credential) {
        this.credential = credential;
    }

    @Override
    public String getApiName() {
        return this.user == null ? "signInWithCredential" : "linkFederatedCredential";
    }
}
