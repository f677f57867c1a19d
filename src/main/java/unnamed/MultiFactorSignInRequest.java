package unnamed;

/** Finishes a second-factor sign-in: the pending credential with the second factor's proof. */
public final class MultiFactorSignInRequest extends AuthRequest {
    public final SecondFactorAssertion assertion;
    public final String pendingCredential;
    public final String tenantId;

    public MultiFactorSignInRequest(SecondFactorAssertion assertion, String pendingCredential, String tenantId) {
        this.assertion = assertion;
        this.pendingCredential = pendingCredential;
        this.tenantId = tenantId;
    }

    @Override
    public String getApiName() {
        return "finalizeMfaSignIn";
    }
}
