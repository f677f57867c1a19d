package unnamed;

/** A credential for one provider, with the identity it proves (an email, a provider's id token...). */
public class Credential extends AuthCredentialBase {
    public final String provider;
    public final String identity;

    public Credential(String provider, String identity) {
        this.provider = provider;
        this.identity = identity;
    }

    @Override
    public String getProvider() {
        return this.provider;
    }
}
