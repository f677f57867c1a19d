package unnamed;

/** Unlinks a federated provider from the user. */
public final class ProviderRequest extends AuthRequest {
    public final int kind;
    public String providerId;

    public ProviderRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public String getApiName() {
        return "unlinkFederatedCredential";
    }
}
