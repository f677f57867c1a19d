package unnamed;

/** An email credential: with a password, or with an empty one for an email-link sign-in. */
public final class EmailCredential extends Credential {
    public final String password;

    public EmailCredential(String email, String password) {
        super("password", email);
        this.password = password;
    }
}
